/*
 * Shared setup and teardown for every screen. onCreate sets the subclass's layout, binds its
 * views, creates its optional presenter and pushes the activity onto ActivityStack. onDestroy
 * reverses this: it removes the activity from the stack, lets the presenter detach its view, and
 * clears the bindings.
 */
package com.dalsazo.pmanagement.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsazo.ActivityStack;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds its views, creates the presenter and keeps the
 * activity in ActivityStack, all before the subclass's own onCreate code runs.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    private P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the inflated layout, and the presenter is created after binding, so the
        // views are already bound when its constructor runs.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // The activity stays on the stack until onDestroy removes it.
        ActivityStack.push(this);
    }

    protected abstract int getLayoutId();

    /**
     * Screens without a presenter keep this default.
     */
    protected P createPresenter() {
        // Returning null leaves getPresenter null, and onDestroy then skips the presenter step.
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * The title bar's back button.
     */
    public View getBackView() {
        return findViewById(R.id.iv_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
        // The presenter detaches before the views are unbound, so a presenter that checks getView
        // finds null rather than cleared views.
        if (presenter != null) {
            presenter.onDestroy();
        }
        unbinder.unbind();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this, message, -1);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message, -1);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message, -1);
    }
}
