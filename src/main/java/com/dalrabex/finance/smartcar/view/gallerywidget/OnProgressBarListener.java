package com.dalrabex.finance.smartcar.view.gallerywidget;

/**
 * You must override the method onProgressChange, which will be called every time of Progress changes
 */
   public interface OnProgressBarListener {
	   /**
	    * @param current: current progress value
	    * @param max: maximum progress values
	    */
	   void onProgressChange(int current, int max);
   }
