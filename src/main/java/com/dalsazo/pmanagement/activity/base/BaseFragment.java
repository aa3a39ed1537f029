/*
 * Shared setup for fragments, with the presenter and the views on separate lifecycles. The
 * presenter is created in onCreate and destroyed in onDestroy. The views are inflated and bound in
 * onCreateView and unbound in onDestroyView. The three message methods show a toast on the
 * fragment's current context.
 */
package com.dalsazo.pmanagement.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalsazo.pmanagement.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: the presenter is created in onCreate, and onCreateView inflates the
 * layout and binds its views, so both are ready when a subclass's onCreateView continues.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    private P presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the presenter here rather than in onCreateView keeps one presenter across
        // repeated view creation, for example when the fragment returns from the back stack.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Each new view gets its own unbinder, which replaces the previous one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();

    /**
     * Fragments without a presenter keep this default.
     */
    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Asked by the host before it handles back; true lets the host go on.
     */
    public boolean onBackPressed() {
        // Returning false tells the host that the fragment handled back itself.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the fields that point at the old view, while the presenter stays
        // alive until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getContext(), message, -1);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getContext(), message, -1);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(getContext(), message, -1);
    }
}
