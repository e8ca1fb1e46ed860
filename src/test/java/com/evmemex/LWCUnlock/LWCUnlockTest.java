/*
 * Tests the plugin through StandInServer.enable, each test in a fresh temporary plugins folder.
 * They check that files are created, that data survives a disable and re-enable, that deleted
 * files come back, and that reset needs confirmation and its pending flag clears on time.
 */
package com.evmemex.LWCUnlock;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LWCUnlockTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	LWCUnlock enable() throws Exception{
		return (LWCUnlock) StandInServer.enable(plugins.getRoot());
	}

	void assertBundledConfig(LWCUnlock p) throws Exception{
		// The written config must match the bundled Configuration.yml byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/Configuration.yml")), Files.readAllBytes(p.config.getConfigFile().toPath()));
	}

	void editConfig(LWCUnlock p) throws Exception{
		// Overwrites the config, so a later byte comparison shows whether it was restored.
		Files.write(p.config.getConfigFile().toPath(), "UpdateThread: 1\n".getBytes());
	}

	boolean reset(LWCUnlock p, String... args){
		return p.onCommand(m -> {}, new Command(), "lwcunlock", args);
	}

	@Test
	public void enableCreatesFilesAndReadsInterval() throws Exception{
		LWCUnlock p = enable();
		assertBundledConfig(p);
		assertTrue(new File(p.getDataFolder(), "Data").exists());
		// Expects the bundled file's UpdateThread value of 60000.
		assertEquals(60000, p.updateThread);
	}

	@Test
	public void dataIsSavedOnDisableAndReadBack() throws Exception{
		LWCUnlock p = enable();
		p.data.set("plain", 5);
		p.data.set("a.b", "c");
		p.data.set("list", Arrays.asList("x", "y"));
		p.onDisable();
		// Enabling again in the same folder reads back what onDisable saved; the int 5 comes back
		// through get as the string "5".
		DataStorage d = enable().data;
		assertEquals("5", d.get("plain"));
		assertEquals("c", d.get("a.b"));
		assertEquals(Arrays.asList("x", "y"), d.getStringListt("list"));
		// Setting "a.b" creates section "a", so both paths appear among the keys.
		assertTrue(d.getKeys().containsAll(Arrays.asList("a", "a.b")));
		assertFalse(d.exists("none"));
		assertNull(d.get("none"));
		// A missing list gives an empty list, not null.
		assertTrue(d.getStringListt("none").isEmpty());
	}

	@Test
	public void firstStartLoadsDataDefaults() throws Exception{
		LWCUnlock p = new LWCUnlock(){
			public File getDataFolder(){
				return plugins.getRoot();
			}

			public InputStream getResource(String name){
				return new ByteArrayInputStream("k: v\n".getBytes());
			}
		};
		// The temporary folder holds no Data file, so DataStorage takes its values from the
		// getResource stream.
		assertEquals("v", new DataStorage(p).get("k"));
	}

	@Test
	public void checkFilesPutsBackDeletedFiles() throws Exception{
		LWCUnlock p = enable();
		p.data.set("kept", "yes");
		p.config.deleteConfig();
		p.data.delete();
		// checkFiles writes the entry still held in memory back to the new Data file.
		p.checkFiles();
		assertBundledConfig(p);
		assertEquals("yes", new DataStorage(p).get("kept"));
	}

	@Test
	public void getConfigAndLoadDefaults() throws Exception{
		LWCUnlock p = enable();
		p.config.deleteConfig();
		assertNull(p.config.getConfig());
		p.config.createConfig();
		editConfig(p);
		p.config.loadDefaults();
		assertBundledConfig(p);
	}

	@Test
	public void resetOnlyWhenConfirmed() throws Exception{
		LWCUnlock p = enable();
		p.data.set("kept", "yes");
		editConfig(p);
		assertFalse(reset(p));
		assertFalse(reset(p, "other"));
		assertFalse(p.resetPending);
		assertTrue(reset(p, "reset"));
		assertTrue(p.resetPending);
		assertTrue(reset(p, "reset"));
		assertFalse(p.resetPending);
		assertBundledConfig(p);
		assertFalse(p.data.exists("kept"));
	}

	@Test
	public void everyWindowLastsItsFullTime() throws Exception{
		LWCUnlock p = enable();
		// One reset is armed and confirmed at once; then each of two windows in a row must still
		// be pending after 12 s and cleared by 20 s.
		reset(p, "reset");
		reset(p, "reset");
		for(int i = 0; i < 2; i++){
			reset(p, "reset");
			Thread.sleep(12000);
			assertTrue(p.resetPending);
			Thread.sleep(8000);
			assertFalse(p.resetPending);
		}
	}
}
