/*
 * Feeds a ListView of single-line rows, showing each item by its BuildingBean name or otherwise
 * its toString text. The row at the selected position is drawn in a highlight color and every
 * other row in black. Callers set the list with setItems and the highlighted row with
 * setSelectedPosition, then refresh the list themselves, since neither setter notifies.
 */
package com.dalsazo.pmanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.entity.BuildingBean;

import java.util.ArrayList;
import java.util.List;

/*
利用tag提升性能：在getView方法中，首次生成View对象，同时生成一个ViewHolder对象，并通过View的setTag方法，将ViewHolder对象存储在View对象中。当后续convertView不为空，则可以通过getTag方法，取出缓存在View对象中的ViewHolder对象。这样可以避免每次都通过findViewById来实例化对象。
* */
public class BuildingListAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<T>();
    private Context context;
    /**
     * -1 matches no row because positions start at 0, so nothing is highlighted until a position
     * is set.
     */
    private int selectedPosition = -1;

    public BuildingListAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setItems(List<T> items) {
        // Stores the caller's list reference; null is allowed and makes getCount return 0, so
        // getView is not asked for any row.
        this.items = items;
    }

    @Override
    public int getCount() {
        return  items== null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            holder = new TextHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meter, null);
            holder.textView = convertView.findViewById(R.id.tv_data);
            convertView.setTag(holder);
        } else{
            holder = (TextHolder) convertView.getTag();
        }
        // The color is set on both branches because a recycled row may still carry the highlight
        // from another position.
        if(selectedPosition==position)
            holder.textView.setTextColor(Color.parseColor("#18b5e4"));
        else
            holder.textView.setTextColor(Color.BLACK);
        boolean b = items.get(position) instanceof BuildingBean;
        holder.textView.setText(b? ((BuildingBean) items.get(position)).getName() : items.get(position).toString());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position){
        return super.isEnabled(position);

    }

    class TextHolder {
        TextView textView;
    }
}
