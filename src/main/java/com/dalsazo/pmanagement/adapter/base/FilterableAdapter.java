/*
 * Adds text search on top of LoadMoreAdapter. getFilter returns a single SearchFilter that matches
 * items by their primary or secondary text, replaces the adapter's data with the matches and
 * redraws. highlight colors every occurrence of the last matched keyword in a string. The filter
 * is created over the adapter's current data list on the first getFilter call, so setFilterSource
 * has no effect before that. Filtering runs on the Filter worker thread and publishResults runs on
 * the main thread, so each getFilter call first takes a fresh copy of the source.
 */
package com.dalsazo.pmanagement.adapter.base;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Filter;
import android.widget.Filterable;

import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.resid.listener.OnDataFilteredListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FilterableAdapter<T> extends LoadMoreAdapter<T> implements Filterable {
    private OnDataFilteredListener listener = null;
    private SearchFilter filter = null;
    /**
     * Written by the worker thread during filtering and read by highlight; an empty query clears
     * it.
     */
    public String keyword = null; // 搜索的关键字

    public FilterableAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null)
            this.filter = new SearchFilter(getData());
        // Callers filter right after this call, so the copy is made on the calling thread and the
        // worker never iterates the live list
        this.filter.snapshot = new ArrayList<T>(this.filter.source);
        return this.filter;
    }

    public abstract String getPrimaryText(T item);

    public abstract String getSecondaryText(T item);

    public SpannableStringBuilder highlight(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }

        // 按字面匹配关键字，忽略大小写
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(keyword));
        Matcher m = p.matcher(text);
        while (m.find()) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#18b5e4")),
                    m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public void setFilterSource(List<T> items) {
        if (this.filter != null)
            this.filter.setSource(items);
    }

    public void setSourceList(List<T> items) {
        setFilterSource(items);
    }

    public void setSourceData(List<T> items) {
        setFilterSource(items);
    }

    class SearchFilter extends Filter {
        private List<T> source = new ArrayList<T>();
        private volatile List<T> snapshot = null;

        public SearchFilter(List<T> source) {
            this.source = source;
        }

        public void setSource(List<T> source) {
            this.source = source;
        }

        @Override
        protected FilterResults performFiltering(CharSequence chars) {
            FilterResults filterResults = new FilterResults();
            // Falls back to source only when no snapshot was taken, which happens when the filter
            // is used without going through getFilter.
            List<T> items = snapshot != null ? snapshot : source;
            if (TextUtils.isEmpty(chars)) {
                // An empty query restores the full source list as the adapter data.
                filterResults.values = source;
                filterResults.count = items.size();
                keyword = null;
            } else {
                // 创建临时"过滤"列表
                List<T> filterList = new ArrayList<T>();
                // 查询过滤列表
                String s1 = null, s2 = null;
                for (T item : items) {
                    s1 = FilterableAdapter.this.getPrimaryText(item);
                    if (StringUtils.isNotEmpty(s1)) s1 = s1.trim().toLowerCase();
                    s2 = FilterableAdapter.this.getSecondaryText(item);
                    if (StringUtils.isNotEmpty(s2)) s2 = s2.trim().toLowerCase();
                    // Both sides are trimmed and lowercased, so the query " Cab " matches the
                    // primary text "Cabin"; an item whose primary and secondary texts are both
                    // empty never matches.
                    String keyword = chars.toString().trim().toLowerCase();
                    if ((StringUtils.isNotEmpty(s1) && s1.contains(keyword)) || (StringUtils.isNotEmpty(s2) && s2.contains(keyword))) {
                        FilterableAdapter.this.keyword = keyword;
                        filterList.add(item);
                    }
                }
                filterResults.values = filterList;
                filterResults.count = filterList.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence chars, FilterResults filterResults) {
            List<T> filteredList = (List<T>) filterResults.values;
            // setData stores the filtered list itself, so later add or remove calls act on this
            // result list, or on the source list after an empty query.
            FilterableAdapter.this.setData(filteredList);

            if (FilterableAdapter.this.listener != null)
                FilterableAdapter.this.listener.onDataFiltered(filteredList);

            FilterableAdapter.this.notifyDataSetChanged(); // 一次性重置所有数据
        }
    }
}
