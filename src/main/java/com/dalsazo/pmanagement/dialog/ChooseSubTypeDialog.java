/*
 * Asks the user to pick a warehouse from the list given at construction and one of two fixed
 * categories, each from a spinner. It reports both positions, with the dialog mode, to an
 * OnConfirmListener. The positions are tracked as the spinners change rather than read at confirm
 * time. Both buttons close the dialog; only OK calls the listener.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseSubTypeDialog extends BaseDialog {

    @BindView(R.id.spin_warehouse)
    Spinner spinner_wareHouse;

    @BindView(R.id.spin_type)
    Spinner spinner_type;

    private Context context;

    /**
     * Spinner positions, starting at 0, the first entry each spinner shows. They index warehouses
     * and typeNames.
     */
    private int warehouseIndex = 0;

    private int typeIndex = 0;

    private OnConfirmListener listener;
    private List<String> typeNames;
    private List<String> warehouses;

    /**
     * Not read here; only passed back through onConfirm.
     */
    private int dialogMode;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_sub;
    }

    public ChooseSubTypeDialog(Context context, List<String> warehouses, int dialogMode) {
        super(context);
        this.warehouses = warehouses;
        this.context = context;
        this.dialogMode = dialogMode;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type names must exist before initSpinners builds the type adapter.
        initTypes();
        initSpinners();
    }

    private void initTypes() {
        typeNames = new ArrayList<>();
        typeNames.add("资产类");
        typeNames.add("非资产类");
    }

    private void initSpinners() {
        // The warehouse adapter wraps the constructor's list directly.
        ArrayAdapter<String> warehouseAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, warehouses);
        warehouseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_wareHouse.setAdapter(warehouseAdapter);
        spinner_wareHouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                warehouseIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(typeAdapter);
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                typeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        // A repeat click on the same button within the ClickUtils 1000 window is ignored and does
        // not close the dialog.
        if (ClickUtils.isFastDoubleClick(view.getId(), 1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel only falls through to dismiss.
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onConfirm(warehouseIndex, typeIndex, dialogMode);
                }
                break;
            default:
                // Any other id returns without closing the dialog.
                return;
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(int warehouseIndex, int typeIndex, int dialogMode);
    }
}
