/*
 * Looks each BaseWebView view up by id in source and assigns it to the fragment's fields, and
 * routes clicks on the cancel and OK buttons to onViewClicked through debouncing listeners. unbind
 * nulls those fields, detaches both listeners, and throws if called a second time.
 */
package com.evlalia.zfy.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evlalia.zfy.R;

public class BaseWebView_ViewBinding<T extends BaseWebView> implements Unbinder {
    protected T target;

    /**
     * Both button views are kept here only so unbind can remove their click listeners.
     */
    private View commWebViewCancelView, commWebViewOkView;

    public BaseWebView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.comm_webView, "field 'mWebView'", WebView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.comm_recyclerView, "field 'mRecycler'", XRecyclerView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.comm_imageView, "field 'mImageView'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.comm_imageView_scroll, "field 'mScrollView'", ScrollView.class);
        target.mWebViewFailed = Utils.findRequiredView(source, R.id.comm_webView_failed, "field 'mWebViewFailed'");
        target.mWebViewLoading = Utils.findRequiredView(source, R.id.comm_webView_loading, "field 'mWebViewLoading'");
        target.commWebViewBottom = Utils.findRequiredViewAsType(source, R.id.comm_webView_bottom, "field 'commWebViewBottom'", RelativeLayout.class);
        // The cancel view is both a field and a click source, so it is found once, then cast to
        // TextView for the field.
        View view = Utils.findRequiredView(source, R.id.comm_webView_cancel, "field 'commWebViewCancel' and method 'onViewClicked'");
        target.commWebViewCancel = Utils.castView(view, R.id.comm_webView_cancel, "field 'commWebViewCancel'", TextView.class);
        commWebViewCancelView = view;
        // The debouncing listener drops clicks that arrive while a click is still being handled,
        // so onViewClicked is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View vi) {
                target.onViewClicked(vi);
            }
        });
        // The OK button has no field in the fragment; it is found only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.comm_webView_ok, "method 'onViewClicked'");
        commWebViewOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View vi) {
                target.onViewClicked(vi);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mWebView = null;
        target.mRecycler = null;
        target.mImageView = null;
        target.mScrollView = null;
        target.mWebViewFailed = null;
        target.mWebViewLoading = null;
        target.commWebViewBottom = null;
        target.commWebViewCancel = null;

        // Listeners are cleared before the views are released, so a later tap cannot call into a
        // target that has already been unbound.
        commWebViewCancelView.setOnClickListener(null);
        commWebViewCancelView = null;
        commWebViewOkView.setOnClickListener(null);
        commWebViewOkView = null;
        this.target = null;
    }
}
