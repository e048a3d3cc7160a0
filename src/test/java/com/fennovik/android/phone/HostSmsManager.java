package com.fennovik.android.phone;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/**
 * The device's SMS service behind SmsManager: Robolectric's shadow records the texts sent (AppHost, in the carrier's
 * part, hands them on) but leaves divideMessage to a service that is not there. The service divides a text into
 * parts of 160 characters, 70 when it is not all ASCII. Named in robolectric.properties.
 */
@Implements(SmsManager.class)
public class HostSmsManager extends ShadowSmsManager {

	@Implementation
	protected ArrayList<String> divideMessage(String text) {
		int size = text.chars().allMatch(c -> c < 128) ? 160 : 70;
		ArrayList<String> parts = new ArrayList<String>();
		for (int i = 0; i < text.length(); i += size) {
			parts.add(text.substring(i, Math.min(text.length(), i + size)));
		}
		return parts;
	}
}
