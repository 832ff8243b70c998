/*
 * Sets how the status bar and navigation bar of one Window look. A Builder collects the options
 * and a window taken from an Activity, Dialog or Window. Its process builds a StatusBarUtil and
 * runs the steps in order: dark-icon flags set through vendor fields found by reflection, action
 * bar padding, then platform flags chosen by SDK level, the translucent-status flag from KitKat up
 * to M and system UI visibility flags from M on.
 */
package com.daltador.alive.help_live;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏统一工具
 * 可处理Activity,Dialog以及Window
 * - 包括处理透明的ActionBar
 */
public class StatusBarUtil {
	private final boolean lightStatusBar;
	private final boolean transparentStatusBar;
	private final boolean transparentNavigationbar;
	private final Window window;
	private final View actionBarView;
	/**
	 * SDK level read when the object is built; process picks its branch from it.
	 */
	private final int current = Build.VERSION.SDK_INT;



	public static boolean isLessKitkat(){
		// Always false, so the offset getters never return early.
		return false;
	}

	/**
	 * Get the offset of the status bar in pixel.
	 * @param context Context
	 * @return 0 when isLessKitkat(), otherwise the status bar height (0 if not found)
	 */
	public static int getStatusBarOffsetPx(Context context){
		if(isLessKitkat())return 0;
		Context appcontext=context.getApplicationContext();
		int result = 0;
		// Looks up the platform's status_bar_height dimension by name; getIdentifier gives 0 when
		// it is absent, so the result stays 0.
		int resourceId = appcontext.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result=appcontext.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	public static int getNavigationBarOffsetPx(Context context) {
		if(isLessKitkat())return 0;
		Context appcontext=context.getApplicationContext();
		int result = 0;
		int resourceId = appcontext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = appcontext.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public static Builder from(Dialog dialog){return Builder.attachDialog(new Builder(),dialog);}
	public static Builder from(Activity activity){return Builder.attachActivity(new Builder(),activity);}
	public static Builder from(Window window){return Builder.attachWindow(new Builder(),window);}



	private void process(){
		processPrivateAPI();
		processActionBar(actionBarView);
		// Below KitKat neither branch runs, leaving only the reflection and action bar steps.
		if(current>=Build.VERSION_CODES.KITKAT&&current<Build.VERSION_CODES.M)
			processKitkat();
		else if(current>=Build.VERSION_CODES.M)
			processM();
	}

	private void processActionBar(final View actionbar){
		// Only with an action bar view and a transparent status bar. The posted task runs later on
		// the view's thread and adds the status bar height to the top padding and the layout
		// height.
		if(actionbar!=null&&transparentStatusBar&&!isLessKitkat())
		actionbar.post(new Runnable() {
			@Override
			public void run() {
				actionbar.setPadding(actionbar.getPaddingLeft(),actionbar.getPaddingTop()+getStatusBarOffsetPx(actionbar.getContext()),actionbar.getPaddingRight(),actionbar.getPaddingBottom());
				ViewGroup.LayoutParams lp=actionbar.getLayoutParams();
				lp.height+=getStatusBarOffsetPx(actionbar.getContext());
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void processM(){
		if(current<Build.VERSION_CODES.M)return;
		// Flags are ORed into the current visibility, so options passed as false never clear a
		// flag already set.
		int vis=window.getDecorView().getSystemUiVisibility();
		if(lightStatusBar) {
			vis=vis| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|0x80000000;
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		if(transparentStatusBar) {
			// Dropping the translucent flag and laying out fullscreen lets content show under the
			// transparent bar.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			vis=vis| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		if(transparentNavigationbar){
			vis=vis|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			window.setNavigationBarColor(Color.TRANSPARENT);
		}
		window.getDecorView().setSystemUiVisibility(vis);
	}

	private void processPrivateAPI(){
		try{
			// One vendor's fields are tried first; if reflection throws, for example because a
			// class or field does not exist, the other vendor's method runs and its failure is
			// ignored. Both are tried on every SDK level.
			processFlyMe(lightStatusBar);
		}catch (Exception e){
			try{
				processMIUI(lightStatusBar);
			}catch (Exception ignored){

			}
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void processKitkat(){
		WindowManager.LayoutParams localLayoutParams = window.getAttributes();
		if(transparentStatusBar)
			localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		else
			localLayoutParams.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// setAttributes applies the changed flag to the window.
		window.setAttributes(localLayoutParams);
	}

	private void processMIUI(boolean light) throws Exception{
		Class<? extends Window> clazz=window.getClass();
		Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
		Field field=layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
		// The field is static, so the class object passed as receiver is ignored.
		int darkModeFlag=field.getInt(layoutParams);
		Method extraFlagField=clazz.getMethod("setExtraFlags",int.class,int.class);
		// setExtraFlags takes a value and a mask: light sets the dark-mode bit, otherwise value 0
		// clears it, leaving other extra flags untouched.
		extraFlagField.invoke(window,light?darkModeFlag:0,darkModeFlag);
	}

	private void processFlyMe(boolean light) throws Exception{
		WindowManager.LayoutParams lp=window.getAttributes();
		Class<?> clazz = Class.forName("android.view.WindowManager$LayoutParams");
		Field darkFlagField= clazz.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
		int darkFlag=darkFlagField.getInt(lp);
		Field meizuFlagsField= clazz.getDeclaredField("meizuFlags");
		// The flags field is private, so access is opened first; light sets the dark-icon bit,
		// otherwise only that bit is cleared.
		meizuFlagsField.setAccessible(true);
		int originalFlag=meizuFlagsField.getInt(lp);
		if(light)
			meizuFlagsField.set(lp,originalFlag|darkFlag);
		else
			meizuFlagsField.set(lp,(~darkFlag)&originalFlag);
	}


	private StatusBarUtil(Window window, boolean lightStatusBar, boolean transparentStatusBar, boolean transparentNavigationbar, View actionbar) {
		this.lightStatusBar = lightStatusBar;
		this.transparentStatusBar = transparentStatusBar;
		this.window=window;
		this.transparentNavigationbar=transparentNavigationbar;
		this.actionBarView=actionbar;
	}

	public static final class Builder{
		/**
		 * All options default to false with no action bar; the window is supplied by the static
		 * from methods.
		 */
		private boolean lightStatusBar=false;
		private boolean transparentStatusbar=false;
		private boolean transparentNavigationbar=false;
		private View actionBarView;
		private Window window;
		public Builder setLightStatusBar(boolean light){lightStatusBar=light;return this;}
		public Builder setTransparentStatusbar(boolean transparent){transparentStatusbar=transparent;return this;}
		public Builder setActionbarView(View actionbarView){this.actionBarView=actionbarView;return this;}
		public Builder setTransparentNavigationbar(boolean transparent){this.transparentNavigationbar=transparent;return this;}

		private Builder setWindow(Activity activity){this.window=activity.getWindow();return this;}
		private Builder setWindow(Dialog dialog){this.window=dialog.getWindow();return this;}
		private Builder setWindow(Window window){this.window=window;return this;}

		static Builder attachActivity(Builder builder,Activity activity){
			return builder.setWindow(activity);
		}
		static Builder attachDialog(Builder builder,Dialog dialog){
			return builder.setWindow(dialog);
		}
		static Builder attachWindow(Builder builder,Window window){
			return builder.setWindow(window);
		}
		public void process(){
			// Each call builds a fresh StatusBarUtil from the current option values and applies it
			// at once.
			StatusBarUtil.runProcess(new StatusBarUtil(window,lightStatusBar,transparentStatusbar,transparentNavigationbar,actionBarView));
		}

	}



	/**
	 * use like that:
	 * <pre><code>
	 *     StatusBarUtil.from(activity)
	 *        .setLightStatusBar(true)
	 *        .setTransparentStatusbar(true)
	 *        .process();
	 * </code></pre>
	 */
	static void runProcess(StatusBarUtil statusBarUtil){
		statusBarUtil.process();
	}
}
