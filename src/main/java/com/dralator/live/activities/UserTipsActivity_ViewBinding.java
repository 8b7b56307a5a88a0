/*
 * Binds three views of UserTipsActivity by id: the agree text, the refuse text and the web view.
 * unbind() nulls them, and a second call throws because the target is cleared on the first.
 */
package com.dralator.live.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralator.live.R;

public class UserTipsActivity_ViewBinding implements Unbinder {
    private UserTipsActivity target;

    @UiThread
    public UserTipsActivity_ViewBinding(UserTipsActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserTipsActivity_ViewBinding(UserTipsActivity target, View source) {
        this.target = target;

        // A required binding fails with an error naming the field if the id is absent or has a
        // different type.
        target.mAgree = Utils.findRequiredViewAsType(source, R.id.act_agree, "field 'mAgree'", TextView.class);
        target.mRefuse = Utils.findRequiredViewAsType(source, R.id.act_refuse, "field 'mRefuse'", TextView.class);
        target.MyWebView = Utils.findRequiredViewAsType(source, R.id.MyWebview, "field 'MyWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAgree = null;
        target.mRefuse = null;
        target.MyWebView = null;
    }
}
