/*
 * Loads document types and documents from HttpService and hands the results back through
 * KnowledgeView. Each public load method delegates to a private request method that picks one of
 * two queries by scope. Scope 0 uses the overload with two extra numeric arguments, and any other
 * value uses the shorter overload; both are keyed by AppSettings.getCompanyId2(). Calls are
 * enqueued. On success the DTO's list goes to showDocLibs or showDocTypes, and on failure the
 * message goes to showToast.
 */
package com.dalsazo.pmanagement.activity.main.knowledge;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.base.BasePresenter;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.entity.DocLibBean;
import com.dalsazo.pmanagement.entity.DocLibTypeBean;
import com.dalsazo.pmanagement.net.dto.DocLibBeanDTO;
import com.dalsazo.pmanagement.net.dto.DocLibTypeBeanDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import java.util.List;

import retrofit2.Call;

public class KnowledgePresenter extends BasePresenter {
    public KnowledgePresenter(Activity activity) {
        super(activity);
    }

    /**
     * Shows a loading dialog, which both callbacks dismiss before updating the view. The two
     * branches build identical callbacks; only the query differs.
     */
    private void requestDocLibs(int docTypeId, int scope) {
        LoadDialog.showWithMessage(getActivity(), "正在加载数据");
        Call docCall;
        SimpleCallback<DocLibBeanDTO> simpleCallback;
        if (scope == 0) {
            // Here scope is 0, so both trailing arguments are 0, the same pair requestDocTypes
            // passes for platform types.
            docCall = API.of(HttpService.class).queryDocLibList(AppSettings.getCompanyId2(), docTypeId, scope, scope);
            simpleCallback = new SimpleCallback<DocLibBeanDTO>() {
                @Override
                public void onSuccess(DocLibBeanDTO docLibBeanDTO) {
                    LoadDialog.dismissInstance();
                    List<DocLibBean> docLibBeanList = docLibBeanDTO.getDocLibBeanList();
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showDocLibs(docLibBeanList);
                }

                @Override
                public void onFailed(String str) {
                    LoadDialog.dismissInstance();
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showToast(str);
                }
            };
        } else {
            // Any nonzero scope takes this shorter query, which carries no scope value.
            docCall = API.of(HttpService.class).queryDocLibList(AppSettings.getCompanyId2(), docTypeId);
            simpleCallback = new SimpleCallback<DocLibBeanDTO>() {
                @Override
                public void onSuccess(DocLibBeanDTO docLibBeanDTO) {
                    LoadDialog.dismissInstance();
                    List<DocLibBean> docLibBeanList = docLibBeanDTO.getDocLibBeanList();
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showDocLibs(docLibBeanList);
                }

                @Override
                public void onFailed(String str) {
                    LoadDialog.dismissInstance();
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showToast(str);
                }
            };
        }
        // The request is asynchronous; the result reaches the activity later, through showDocLibs
        // or showToast.
        docCall.enqueue(simpleCallback);
    }

    /**
     * No loading dialog is shown for type requests. A successful list goes to showDocTypes, which
     * rebuilds the tabs, and that starts a documents request.
     */
    private void requestDocTypes(int scope) {
        Call docTypeCall;
        SimpleCallback<DocLibTypeBeanDTO> simpleCallback;
        if (scope == 0) {
            docTypeCall = API.of(HttpService.class).queryDocLibTypeList(AppSettings.getCompanyId2(), 0, 0);
            simpleCallback = new SimpleCallback<DocLibTypeBeanDTO>() {
                @Override
                public void onSuccess(DocLibTypeBeanDTO docLibTypeBeanDTO) {
                    List<DocLibTypeBean> docLibTypeBeanList = docLibTypeBeanDTO.getDocLibTypeBeanList();
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showDocTypes(docLibTypeBeanList);
                }

                @Override
                public void onFailed(String str) {
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showToast(str);
                }
            };
        } else {
            docTypeCall = API.of(HttpService.class).queryDocLibTypeList(AppSettings.getCompanyId2());
            simpleCallback = new SimpleCallback<DocLibTypeBeanDTO>() {
                @Override
                public void onSuccess(DocLibTypeBeanDTO docLibTypeBeanDTO) {
                    List<DocLibTypeBean> docLibTypeBeanList = docLibTypeBeanDTO.getDocLibTypeBeanList();
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showDocTypes(docLibTypeBeanList);
                }

                @Override
                public void onFailed(String str) {
                    ((KnowledgeView) KnowledgePresenter.this.getView()).showToast(str);
                }
            };
        }
        docTypeCall.enqueue(simpleCallback);
    }

    /**
     * Entry point used by the activity: scope 0 means platform, and the activity passes 1 for
     * enterprise.
     */
    public void loadDocLibs(int docTypeId, int scope) {
        requestDocLibs(docTypeId, scope);
    }

    /**
     * Entry point used by the activity when a scope is chosen: 0 loads platform types, and any
     * other value loads enterprise types.
     */
    public void loadDocTypes(int scope) {
        requestDocTypes(scope);
    }
}
