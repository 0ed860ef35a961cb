/*
 * Adapter that binds a list of MyAppliedEntity to rows showing a title and a thumbnail. Rows are
 * recycled through a view holder stored in the row's tag. The thumbnail uses the first entry of
 * the entity's split image string or a default drawable, and each row gets its own click listener
 * for its current entity.
 */
package com.lanviza.ForU.ui.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.model.entity.MyAppliedEntity;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class MyGiftApplyAdapter extends BaseAdapter {

    Context context;

    /**
     * Held by reference; setApplies replaces it but does not notify the list view itself.
     */
    private List<MyAppliedEntity> applies;

    public MyGiftApplyAdapter(Context context, List<MyAppliedEntity> myAppliedEntities) {
        this.context = context;
        this.applies = myAppliedEntities;
    }

    public MyAppliedEntity getEntity(int position) {
        // Null for a null or empty list; otherwise List.get, which throws for an out-of-range
        // position.
        return applies != null && applies.size() > 0 ? applies.get(position) : null;
    }

    public void setApplies(List<MyAppliedEntity> applies) {
        this.applies = applies;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as 0 rows.
        return applies != null && applies.size() > 0 ? applies.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getEntity(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyGiftApplyViewHolder holder=null;
        MyAppliedEntity entity = null;
        // Only a new row is inflated and has its children looked up; a recycled row reuses the
        // holder saved in its tag.
        if (view == null){
            holder = new MyGiftApplyViewHolder(this);
            view = View.inflate(context,R.layout.item_my_gift_obtained,null);
            holder.label = (TextView)view.findViewById(R.id.label_title);
            holder.thumbnail =(ImageView) view.findViewById(R.id.img_thumbnail);
            view.setTag(holder);
        }else {
            holder = (MyGiftApplyViewHolder)view.getTag();
        }
        entity = getEntity(i);
        if (entity != null){
            String images = entity.getImages();
            // Both the null case and an empty split fall back to the default image, which also
            // clears any picture left on a recycled row.
            if (images != null){
                List<String> imgsList = StringListUtils.splitStrings(images);
                if(!ValidationUtils.isEmpty(imgsList)){
                    ImageDisplayer.getInstance().displayImage(holder.thumbnail,imgsList.get(0), 2);
                } else{
                    holder.thumbnail.setImageResource(R.drawable.img_default);
                }
            }else {
                holder.thumbnail.setImageResource(R.drawable.img_default);
            }
            holder.label.setText(entity.getTitle());
            // A new listener on each bind, since a recycled row must point at the entity now
            // shown, not the old one.
            view.setOnClickListener(new GiftApplyClickListener(this,entity));
        }
        return view;
    }
}
