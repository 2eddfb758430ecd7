package com.kj.electric.view;

import android.os.Handler;

/**
 * The handler to which the views of the release page send their messages.
 */
public class MessageHandler extends Handler {
}
