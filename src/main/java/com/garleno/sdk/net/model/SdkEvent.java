/*
 * Maps tracking event names to enum constants, and turns a map keyed by event name into one keyed
 * by constant. Lookups scan every constant and compare names exactly, so case matters and unknown
 * names give null.
 */
package com.garleno.sdk.net.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum SdkEvent
{
	Start("start"),
	FirstQuartile("firstQuartile"),
	MidPoint("midpoint"),
	ThirdQuartile("thirdQuartile"),
	Complete("complete"),
	CreativeView("creativeView"),
	Mute("mute"),
	UnMute("unmute"),
	Resume("resume"),
	Pause("pause"),
	Close("close"),
	Click("click"),
	Skip("skip"),
	Impression("impression"),
	ClickThrough("ClickThrough"),
	Error("error"),
	VerificationNotExecuted("verificationNotExecuted");

	SdkEvent(@NonNull String event)
	{
		mEvent = event;
	}

	@Nullable
	public static SdkEvent toSdkEvent(@Nullable String event)
	{
		for(SdkEvent sdkEvent: SdkEvent.values())
		{
			// Called on the constant's name, so a null input never matches and falls through to
			// null.
			if(sdkEvent.getEvent().equals(event))
			{
				return sdkEvent;
			}
		}

		return null;
	}

	@NonNull
	public static HashMap<SdkEvent, List<String>> toSdkEventsMap(@NonNull Map<String, List<String>> trackingEvents)
	{
		HashMap<SdkEvent, List<String>> sdkEvents = new HashMap<>();
		for(Map.Entry<String, List<String>> trackingEvent: trackingEvents.entrySet())
		{
			SdkEvent sdkEvent = SdkEvent.toSdkEvent(trackingEvent.getKey());
			// Names with no matching constant are dropped. Distinct input keys match distinct
			// constants, so no entry is overwritten.
			if(sdkEvent != null)
			{
				sdkEvents.put(sdkEvent, trackingEvent.getValue());
			}
		}

		return sdkEvents;
	}

	@NonNull
	public String getEvent()
	{
		return mEvent;
	}
	private @NonNull
	String mEvent;
}
