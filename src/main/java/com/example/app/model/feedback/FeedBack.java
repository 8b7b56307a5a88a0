package com.example.app.model.feedback;

import com.example.app.model.MessageBase;

/**
 * Reply to feedback: success and the server's message, as in MessageBase.
 */
public class FeedBack extends MessageBase {
}
