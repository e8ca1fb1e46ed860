package com.evmemex.LWCUnlock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class ExpireCmd {
	private LWCUnlock plugin;
	private Timer timer;
	private Timer timer2;
	
	public ExpireCmd(LWCUnlock plugin){
		this.plugin = plugin;
	}
	
	public int commandExpire = 0;
	public void main(){
        // Fires every 1250 ms; 15 ticks make about 18.75 seconds before plugin.resetPending is cleared.
        // A new window stops the previous one's timer and counts its 15 ticks from zero.
        if(this.timer != null) this.timer.stop();
        commandExpire = 0;
        this.timer = new Timer(1250, new TimerListener());
        this.timer.start();
	}
	
	public void main2(){
		// A zero or negative updateThread disables periodic file checks.
		if(plugin.updateThread > 0){
	        this.timer2 = new Timer(plugin.updateThread, new TimerListener2());
	        this.timer2.start();
		}
	}
	
	   private class TimerListener implements ActionListener {
	       public void actionPerformed(ActionEvent e) {
	         // after 15 ticks the pending command expires
	         commandExpire++;
	         if (commandExpire == 15) {
	            plugin.resetPending = false;
	            ((Timer)e.getSource()).stop();
	         }
	       }
	   }
	   
	   private class TimerListener2 implements ActionListener {
	       public void actionPerformed(ActionEvent e) {
	         plugin.checkFiles();
	       }
	   }
	   public void StopTimers(){
		   if(timer2 != null)
			   timer2.stop();
	   }
	   
}
