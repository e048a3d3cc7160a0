/*
 * Limits numeric text in an EditText by deleting the last character whenever the new text breaks a
 * rule. The rules reject a lone dot, "00" or a zero followed by another digit, and, depending on
 * num, any dot (num 0) or a digit past num decimals (num 1 to 9). Each edit first calls
 * Configs.updateRZRQLastTradeTime. Deleting inside afterTextChanged makes the watcher run again on
 * the shorter text, so the rules repeat until the text passes.
 */
package com.fennovik.android.phone.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.config.Configs;

public class EditTextViewListener implements TextWatcher {
	/**
	 * inputs and temp are overwritten on every call and carry nothing between edits.
	 */
	private String inputs;
	private int temp=0;
	/**
	 * Decimal digits allowed for 1 to 9, while 0 forbids the dot; any other value applies only the
	 * leading-character rules.
	 */
	private int num;
	

	public EditTextViewListener(int num){
		this.num=num;
	}
	@Override
	public void afterTextChanged(Editable s) {
		Configs.updateRZRQLastTradeTime();
		inputs=s.toString();
		int length=inputs.length();
		// Example: "05" loses its 5 and becomes "0"; a lone "." becomes empty.
		if(inputs.equals(".")||inputs.equals("00")||inputs.startsWith("01")||
		inputs.startsWith("02")||inputs.startsWith("03")||inputs.startsWith("04")||
		inputs.startsWith("05")||inputs.startsWith("06")||inputs.startsWith("07")||inputs.startsWith("08")||inputs.startsWith("09")){
			s.delete(length-1, length);
		}else{
			if(num==0){
				// Pasted "1.5" loses characters one pass at a time, becoming "1." and then "1".
				if(inputs.indexOf(".")>=0){
					s.delete(length-1, length);
				}
			}else if(num==1){
				// temp is where the dot sits when num+1 digits follow it: length minus num+2,
				// floored at 0. With num 2, "12.345" gives temp 2 and dot index 2, so it becomes
				// "12.34"; "12.34" gives temp 0 and stays.
				if(length<=3){
					temp=0;
				}else{
					temp=length-3;
				}
				// Without a dot indexOf is -1, which never equals temp, so integers pass. ".5"
				// under num 2 gives temp 0 and index 0, loses the 5, and the lone-dot rule then
				// clears it.
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==2){
				if(length<=4){
					temp=0;
				}else{
					temp=length-4;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==3){
				if(length<=5){
					temp=0;
				}else{
					temp=length-5;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==4){
				if(length<=6){
					temp=0;
				}else{
					temp=length-6;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==5){
				if(length<=7){
					temp=0;
				}else{
					temp=length-7;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==6){
				if(length<=8){
					temp=0;
				}else{
					temp=length-8;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==7){
				if(length<=9){
					temp=0;
				}else{
					temp=length-9;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==8){
				if(length<=10){
					temp=0;
				}else{
					temp=length-10;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}else if(num==9){
				if(length<=11){
					temp=0;
				}else{
					temp=length-11;
				}
				if(inputs.indexOf(".")==temp){
					s.delete(length-1, length);
				}
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
