package com.dralator.live.entity;

/**
 * Reply to a request for an SMS code; the user page reads nothing of it.
 */
public class SMSReturn {
}
