/*
 * Binds album entries to item_album rows of a BaseQuickAdapter list, showing only each album's
 * name. Click handling is left to whoever owns the adapter.
 */
package com.melrivel.spanish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.spanish.R;
import com.melrivel.spanish.entity.AlbumModel;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<AlbumModel, BaseViewHolder> {
    public AlbumAdapter(List<AlbumModel> data) {
        super(R.layout.item_album, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumModel item) {
        holder.setText(R.id.title, item.name);
    }
}
