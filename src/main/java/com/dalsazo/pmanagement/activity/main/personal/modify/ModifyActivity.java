/*
 * Screen for editing the signed-in person's details and face photos. On creation it asks the
 * presenter to load the person, whose values become the field hints, the selected sex and the
 * photo list. Camera and gallery picks come back through onActivityResult and go into faceList,
 * which keeps a null entry after the photos while there is room. Saving hands the form and the
 * same faceList to the presenter. A successful update writes the returned person into the stored
 * current user and closes the screen.
 */
package com.dalsazo.pmanagement.activity.main.personal.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.TakePhotoAdapter;
import com.dalsazo.pmanagement.dialog.PhotoDialog;
import com.dalsazo.pmanagement.entity.UserFaceBean;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.CollectionUtils;
import com.dalsazo.pmanagement.utils.ImageUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改个人信息
 */
public class ModifyActivity extends BaseActivity<ModifyPresenter> implements ModifyView, TakePhotoAdapter.OnPhotoClickListener {

    @BindView(R.id.ed_name)
    EditText mEd_name;
    @BindView(R.id.ed_phone)
    EditText mEd_phone;
    @BindView(R.id.ed_id)
    EditText mEd_id;
    @BindView(R.id.ed_department)
    EditText mEd_department;
    @BindView(R.id.ed_position)
    EditText mEd_position;
    @BindView(R.id.ed_email)
    EditText mEd_email;
    @BindView(R.id.btn_woman)
    Button mBtn_woman;
    @BindView(R.id.btn_man)
    Button mBtn_man;
    @BindView(R.id.rv_photo)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    Button mBtn_save;

    private TakePhotoAdapter photoAdapter;
    private UserPersonBean person;
    /**
     * Sex code: 1 for the man button and 2 for the woman button. It stays 0 until the loaded
     * person sets it, and the presenter rejects any value other than 1 or 2.
     */
    private int sex = 0;
    /**
     * Photo entries shown by the adapter and passed to the presenter, where a null entry means no
     * photo. addPhotoPlaceholder appends a null only while there are fewer than five entries.
     */
    private List<UserFaceBean> faceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    public ModifyPresenter createPresenter() {
        return new ModifyPresenter(this);
    }

    @Override
    public void showPerson(UserPersonBean p) {
        this.person = p;
        initData();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, -1);
    }

    @Override
    public void onUpdateSuccess(UserPersonBean userBean) {
        ToastUtils.showToast(this, "更新成功", -1);
        // The phone number stored in history comes from the loaded person, not from a newly typed
        // number.
        AppSettings.addHistoryPhone(person.getPhoneNumber());
        saveLocalCopy(userBean);
        finish();
    }

    private void loadPersonDetails() {
        getPresenter().loadWorker();
    }

    @Override
    public void onPhotoClick() {
        new PhotoDialog(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 拍照返回
        if (requestCode == 4) {
            // Camera photos are always compressed, and the raw capture file is deleted after
            // compression.
            String compressedImagePath =
                    ImageUtils.compressImage(CameraUtils.getCameraPath(), true);
            CameraUtils.deleteCameraFile();

            addPhoto(compressedImagePath);

        } else if (data == null) {
            return;
        } else {
            // 相册选择返回
            if (requestCode == 10) {
                String selectedImagePath = UriUtils.getFilePath(this, data.getData());
                File selectedImageFile = new File(selectedImagePath);
                // Integer division floors the size to whole kilobytes. A 2,500,000-byte file gives
                // 2441 and is compressed, while 1,049,599 bytes gives 1024 and is used as is.
                long imageSizeInKb = selectedImageFile.length() / 1024;
                if (imageSizeInKb > 1024) {
                    selectedImagePath = ImageUtils.compressImage(selectedImagePath, false);
                }
                addPhoto(selectedImagePath);
            }
        }
    }

    private void addPhotoPlaceholder() {
        // A null entry is added only while the list has fewer than five entries, so a list already
        // holding five photos gets none.
        if (faceList.size() < 5) {
            faceList.add(null);
            photoAdapter.notifyItemInserted(photoAdapter.getDataSize() - 1);
        }
    }

    private void addPhoto(String selectedImagePath) {
        // remove(null) drops the first null entry, and the new photo is then appended. For
        // example, [A, null] becomes [A, P], index 1 is refreshed, and then a fresh null gives [A,
        // P, null].
        faceList.remove(null);
        faceList.add(new UserFaceBean(selectedImagePath, true));
        photoAdapter.notifyItemChanged(faceList.size() - 1);

        addPhotoPlaceholder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load result reaches showFaces, which uses photoAdapter, so the adapter set up in
        // initPhotoList must exist by that time.
        loadPersonDetails();
        initPhotoList();
    }

    private void initPhotoList() {
        photoAdapter = new TakePhotoAdapter(this, false, this, 5);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(photoAdapter);

        faceList.add(null);
        photoAdapter.setData(faceList);
        photoAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_woman, R.id.btn_man, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_woman:
                setSex(2);
                break;
            case R.id.btn_man:
                setSex(1);
                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    private void saveLocalCopy(UserPersonBean userPersonBean) {
        // If the response has no person, the stored user is left unchanged.
        if (userPersonBean == null) {
            return;
        }
        // Only these fields are copied onto the stored user, so any other fields it holds are
        // kept, and it is then saved back as JSON.
        UserPersonBean localUser = AppSettings.getCurrentUser();
        localUser.setName(userPersonBean.getName());
        localUser.setPhoneNumber(userPersonBean.getPhoneNumber());
        localUser.setIdCard(userPersonBean.getIdCard());
        localUser.setDepartmentName(userPersonBean.getDepartmentName());
        localUser.setDepartmentNumber(userPersonBean.getDepartmentNumber());
        localUser.setSex(userPersonBean.getSex());
        localUser.setPosition(userPersonBean.getPosition());
        localUser.setEmail(userPersonBean.getEmail());
        localUser.setFaceImage(userPersonBean.getFaceImage());
        AppSettings.setCurrentUser(JsonUtils.toJson(localUser));
    }

    private void submit() {
        // Nothing is sent before the person has loaded, because the fallbacks below read from it.
        if (person == null) {
            return;
        }
        // A blank field keeps the loaded value, and a typed value replaces it.
        String name = mEd_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            name = person.getName();
        }

        String phone = mEd_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            phone = person.getPhoneNumber();
        }

        String idCard = mEd_id.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            idCard = person.getIdCard();
        }

        String dep = mEd_department.getText().toString();
        if (TextUtils.isEmpty(dep)) {
            dep = person.getDepartmentName();
        }

        String position = mEd_position.getText().toString();
        if (TextUtils.isEmpty(position)) {
            position = person.getPosition();
        }

        String email = mEd_email.getText().toString();
        if (TextUtils.isEmpty(email)) {
            email = person.getEmail();
        }

        // The department number always comes from the loaded person. The presenter keeps this same
        // faceList instance, not a copy.
        getPresenter().setFormData(name, phone, idCard, dep, person.getDepartmentNumber(),
                String.valueOf(sex), position, email,
                faceList);
        getPresenter().submitForm();
    }

    private void setSex(int sex) {
        this.sex = sex;
        // Both buttons are updated, so exactly one is selected for codes 1 and 2, and neither is
        // selected for any other code.
        mBtn_man.setSelected(sex == 1);
        mBtn_woman.setSelected(sex == 2);
    }

    private void initData() {
        setSex(person.getSex());
        fillHints();
        showFaces();
    }

    private void fillHints() {
        mEd_name.setHint(person.getName());
        mEd_phone.setHint(person.getPhoneNumber());
        mEd_id.setHint(person.getIdCard());
        mEd_department.setHint(person.getDepartmentName());

        String p = person.getPosition();
        // The position and email hints are set only when the loaded values are non-empty;
        // otherwise any existing hint stays.
        if (!TextUtils.isEmpty(p)) {
            mEd_position.setHint(p);
        }

        String email = person.getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEd_email.setHint(email);
        }
    }

    private void showFaces() {
        List<UserFaceBean> faceBeans = person.getFaceList();
        if (CollectionUtils.isEmpty(faceBeans)) {
            return;
        }
        // The entries are replaced with the server's faces, and a null entry follows them if there
        // are fewer than five.
        faceList.clear();
        faceList.addAll(faceBeans);
        addPhotoPlaceholder();
        photoAdapter.notifyDataSetChanged();
    }

}
