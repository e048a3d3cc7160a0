/*
 * Scrolls a ScrollView to half the screen height when its EditText gains focus, is touched or
 * clicked, or holds text, and hides the soft keyboard on the Done or Go editor action. One object
 * is built with the host activity, the scroll view and the field, and is then registered as each
 * of these listeners. The screen height is read once in the constructor and shared by every
 * handler. Because the class also extends Activity, it has lifecycle overrides that pass the
 * simple class name to the NBS trace engine or state monitor, each around a call to super.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class EditTextViewFocusListener extends Activity implements View.OnFocusChangeListener,View.OnTouchListener,View.OnClickListener,TextWatcher,TextView.OnEditorActionListener,TraceFieldInterface {
	
	public Activity context;
	public int screenHight;
	public ScrollView scrollView;
	public EditText edt;
	
	public EditTextViewFocusListener(Activity context,ScrollView scrollView,EditText edt){
		this.context=context;
		WindowManager windowManager=context.getWindowManager();
		Display display=windowManager.getDefaultDisplay();
		// Pixel height of the default display, read once and never refreshed. A 1920-pixel screen
		// gives every handler a scroll target of y = 960.
		screenHight=display.getHeight();
		this.scrollView=scrollView;
		this.edt=edt;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			 // Only gaining focus scrolls; losing focus leaves the position as it is. x stays 0,
			 // so only the vertical offset changes.
			 scrollView.smoothScrollTo(0, screenHight/2);
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			scrollView.smoothScrollTo(0, screenHight/2);
		}
		// Returning false leaves the touch unconsumed, so the EditText still handles it after the
		// scroll starts.
		return false;
	}

	@Override
	public void onClick(View view) {
		// The scroll runs between paired enter and exit calls to the trace engine.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		scrollView.smoothScrollTo(0, screenHight/2);
		NBSEventTraceEngine.onClickEventExit();
	}
	@Override
	public void afterTextChanged(Editable s) {
		String input=s.toString();
		// Any non-empty content scrolls, so deleting the last character leaves the view where it
		// is.
		if(input.length()>=1){
			scrollView.smoothScrollTo(0, screenHight/2);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {

	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId==EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_GO){
			// this listener is never attached as a running activity, so use the host activity's services
			InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
		}
		// Returning false lets the default editor-action handling still run after the keyboard is
		// hidden.
		return false;
	}
	
	
	/**
	 * super.onCreate runs before tracing starts here, while the later overrides report first and
	 * then delegate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(this.getClass().getSimpleName());
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
		super.onPostResume();
	}
	
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
		super.onStart();
	}
	
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
		super.onStop();
	}
	
}
