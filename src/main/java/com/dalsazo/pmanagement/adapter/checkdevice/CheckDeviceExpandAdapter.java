/*
 * Feeds an ExpandableListView with device check records. Each CheckRecordDeviceBean is a group row
 * that shows its device name and an up or down arrow. Each entry in its device item list is a
 * child row that shows the check item text and a normal or abnormal icon. Counts and lookups read
 * directly from the list passed to the constructor, and ids are plain positions.
 */
package com.dalsazo.pmanagement.adapter.checkdevice;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceBean;
import com.dalsazo.pmanagement.entity.CheckRecordDeviceItemBean;

import java.util.List;

public class CheckDeviceExpandAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * The caller's list, held by reference rather than copied. Null is allowed and gives zero
     * groups.
     */
    private List<CheckRecordDeviceBean> records;

    public CheckDeviceExpandAdapter(Context context, List<CheckRecordDeviceBean> records) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.records = records;
    }

    @Override
    public int getGroupCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a group with a null item list reports zero children instead of failing.
        CheckRecordDeviceBean group = getGroup(groupPosition);
        List<CheckRecordDeviceItemBean> deviceItemBeans = group != null ? group.getDeviceItemBeans() : null;
        return deviceItemBeans != null ? deviceItemBeans.size() : 0;
    }

    @Override
    public CheckRecordDeviceBean getGroup(int groupPosition) {
        // Returns null only when the whole list is null. A position out of range still throws from
        // List.get.
        return records != null ? records.get(groupPosition) : null;
    }

    @Override
    public CheckRecordDeviceItemBean getChild(int groupPosition, int childPosition) {
        // Precondition: the group at groupPosition is non-null. Only a null item list inside it
        // gives a null child.
        List<CheckRecordDeviceItemBean> deviceItemBeans = getGroup(groupPosition).getDeviceItemBeans();
        return deviceItemBeans != null ? deviceItemBeans.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positions, so child ids repeat from group to group. Returning false tells the list
     * not to rely on ids across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Log.d("CheckDeviceExpandAdapter", "groupPosition : " + groupPosition);
        GroupViewHolder viewHolder;
        // A new group row and holder are built on every call. The incoming convertView is
        // replaced, not reused.
        viewHolder = new GroupViewHolder();
        convertView = inflater.inflate(R.layout.item_checkdevice_group, null);
        viewHolder.titleText = convertView.findViewById(R.id.tv_group_name);
        viewHolder.arrowIcon = convertView.findViewById(R.id.ic_arrow);
        convertView.setTag(viewHolder);
        CheckRecordDeviceBean bean = records.get(groupPosition);
        // A null record leaves the new row with its layout defaults: no arrow change and no name.
        if (bean == null) {
            return convertView;
        }

        // The arrow follows the expansion state the list passes in: up when expanded, down when
        // collapsed.
        viewHolder.arrowIcon.setImageResource(isExpanded ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
        viewHolder.titleText.setText(bean.getDeviceName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Log.d("CheckDeviceExpandAdapter", "childPosition : " + childPosition);
        ChildViewHolder viewHolder;
        // Child rows are recycled. A non-null convertView is taken to be a child row that carries
        // the ChildViewHolder set below, so the findViewById lookups happen once per row.
        if (null != convertView) {
            viewHolder = (ChildViewHolder) convertView.getTag();
        } else {
            viewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_checkdevice_child, null);
            viewHolder.contentText = convertView.findViewById(R.id.tv_checkdevice_context);
            viewHolder.resultIcon = convertView.findViewById(R.id.img_normal);
            convertView.setTag(viewHolder);
        }
        CheckRecordDeviceItemBean bean = getChild(groupPosition, childPosition);
        if (bean == null) {
            return convertView;
        }
        viewHolder.contentText.setText(bean.getCheckItem());
        // Only a result exactly equal to "是" shows the normal icon. Any other value, including
        // null, shows the abnormal icon. The constant comes first, so a null result does not
        // throw.
        if ("是".equals(bean.getResult())) {
            viewHolder.resultIcon.setImageResource(R.drawable.icon_img_normal);
        } else {
            viewHolder.resultIcon.setImageResource(R.drawable.icon_img_abnormal);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a child row's two views in the row's tag so recycled rows skip the lookups.
     */
    private static class ChildViewHolder {
        TextView contentText;
        ImageView resultIcon;
    }

    private static class GroupViewHolder {
        TextView titleText;
        ImageView arrowIcon;
    }

}
