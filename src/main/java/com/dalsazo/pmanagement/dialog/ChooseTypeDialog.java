/*
 * Shows a titled list of strings to pick one from, highlighting the entry equal to a preset
 * selected item. A tapped row's position, text and the dialog's type go to an
 * OnItemClickListener3. Types 0 and 4 close the dialog on a tap; other types keep it open for
 * further taps. Items take effect only after onCreate has built the adapter.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.resid.listener.OnItemClickListener3;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.BuildingListAdapter;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.StringUtils;

import java.util.List;

public class ChooseTypeDialog extends BaseDialog {
    @BindView(R.id.list_type)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView mTv_title;

    private OnItemClickListener3 listener;
    private BuildingListAdapter adapter;

    private Context context;
    private List<String> items;
    private int type;
    private String selectedItem;

    public ChooseTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList();
    }

    private void initList() {
        adapter = new BuildingListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before the listener runs; the listener still receives the tapped item.
                if (type == 0 || type == 4) {
                    dismiss();
                }
                if (listener != null) {
                    // items is the list from the last accepted setItems call.
                    listener.onItemClick(position, items.get(position), type);
                }
            }
        });

    }

    public void setItems(final List<String> items) {
        // Calls made before onCreate, or with a null or empty list, are ignored, and the previous
        // items stay.
        if (adapter != null && items != null && items.size() > 0) {
            adapter.setItems(items);
            this.items = items;
            // Clears the highlight. The posted task sets it again later, on the list's message
            // queue. Because selectedItem is read when the task runs, a setSelectedItem call made
            // right after setItems still counts.
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < items.size(); i++) {
                        // With duplicates, the last matching entry ends up highlighted. An empty
                        // selectedItem highlights nothing.
                        if (StringUtils.isNotEmpty(selectedItem)) {
                            if (selectedItem.equals(items.get(i))) {
                                adapter.setSelectedPosition(i);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setListener(OnItemClickListener3 listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        // Repeat clicks within the ClickUtils 1000 window are ignored.
        if (ClickUtils.isFastDoubleClick(view.getId(), 1000)) {
            return;
        }
        if (view.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    @Override
    public void setTitle(int id) {
        mTv_title.setText(id);
    }
}
