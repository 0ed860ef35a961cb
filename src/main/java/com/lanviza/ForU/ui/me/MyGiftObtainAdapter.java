/*
 * Adapter that binds MyObtainEntity rows with a thumbnail, a title, an action button and a status
 * button, recycling rows through a view holder kept in the tag. The action button is disabled when
 * isShowed is "1". The status button depends on logisticNum: empty shows a disabled pending label,
 * "-9" hides it, and anything else shows an enabled query button. Both button colours are resolved
 * once in the constructor. Every bind sets state for each button explicitly, because a recycled
 * row carries whatever the previous entity left on it.
 */
package com.lanviza.ForU.ui.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.image2.ImageDisplayer;
import com.lanviza.ForU.core.util.StringListUtils;
import com.lanviza.ForU.model.entity.MyObtainEntity;
import com.lanviza.util.ValidationUtils;

import java.util.List;

public class MyGiftObtainAdapter extends BaseAdapter {

    Activity activity;

    private List<MyObtainEntity> obtains;

    /**
     * Resolved once from resources so getView does not look them up for every row.
     */
    private int disabledColor;
    private int enabledColor;

    public MyGiftObtainAdapter(Activity activity, List<MyObtainEntity> myObtainEntities) {
        this.activity = activity;
        this.obtains = myObtainEntities;
        this.disabledColor = activity.getResources().getColor(R.color.color_font_de);
        this.enabledColor = activity.getResources().getColor(R.color.color_primary);
    }

    public MyObtainEntity getEntity(int position) {
        // Null for a null or empty list; otherwise List.get, which throws for an out-of-range
        // position.
        return obtains != null && obtains.size() > 0 ? obtains.get(position) : null;
    }

    public void setObtains(List<MyObtainEntity> obtains) {
        this.obtains = obtains;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as 0 rows.
        return obtains != null && obtains.size() > 0 ? obtains.size() : 0;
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
        ObtainViewHolder holder=null;
        MyObtainEntity entity = null;
        // Only a new row is inflated and has its four children looked up; recycled rows reuse the
        // tagged holder.
        if (view == null){
            holder = new ObtainViewHolder(this);
            view = View.inflate(activity,R.layout.item_my_gift_apply,null);
            holder.actionButton = (Button)view.findViewById(R.id.btn_action);
            holder.icon =(ImageView) view.findViewById(R.id.img_thumbnail);
            holder.titleView = (TextView) view.findViewById(R.id.label_title);
            holder.statusButton = (Button)view.findViewById(R.id.btn_status);
            view.setTag(holder);
        }else {
            holder = (ObtainViewHolder)view.getTag();
        }
        entity = getEntity(i);
        if (entity != null){
            String images = entity.getImages();
            // A null string or an empty split shows the default image, which also replaces a
            // picture left on a recycled row.
            if (images != null){
                List<String> imgsList = StringListUtils.splitStrings(images);
                if(!ValidationUtils.isEmpty(imgsList)){
                    ImageDisplayer.getInstance().displayImage(holder.icon,imgsList.get(0),2);
                } else{
                    holder.icon.setImageResource(R.drawable.img_default);
                }
            }else {
                holder.icon.setImageResource(R.drawable.img_default);
            }
            holder.titleView.setText(entity.getTitle());
            // Comparing against the literal keeps a null isShowed from throwing; null or any value
            // other than "1" leaves the button enabled.
            if ("1".equals(entity.getIsShowed())) {
                holder.actionButton.setEnabled(false);
                holder.actionButton.setTextColor(disabledColor);
                // The listener is cleared as well as disabled so a recycled row cannot keep a
                // previous entity's click handler.
                holder.actionButton.setOnClickListener(null);
            } else {
                holder.actionButton.setEnabled(true);
                holder.actionButton.setTextColor(enabledColor);
                holder.actionButton.setOnClickListener(new ObtainEffectClickListener(this,entity));
            }
            // The whole row opens the entity's detail, with a new listener per bind so it always
            // refers to the current entity.
            view.setOnClickListener(new ObtainDetailClickListener(this,entity));
            String logisticNum = entity.getLogisticNum();
            // Order matters: the empty check runs first, so logisticNum.equals below never sees
            // null. For example, null gives the pending label, "-9" hides the button, and any
            // other non-empty value gets the query button.
            if (ValidationUtils.isEmpty(logisticNum)) {  //按物流单号显示待发货、隐藏或物流查询
                holder.statusButton.setText("待发货");
                holder.statusButton.setEnabled(false);
                holder.statusButton.setTextColor(disabledColor);
                holder.statusButton.setOnClickListener(null);
                holder.statusButton.setVisibility(View.VISIBLE);
            } else if (logisticNum.equals("-9")) {
                // Text and listener are left as they were, but the button is GONE so they cannot
                // be seen or clicked.
                holder.statusButton.setEnabled(false);
                holder.statusButton.setTextColor(disabledColor);
                holder.statusButton.setVisibility(View.GONE);
            } else {
                holder.statusButton.setText("物流查询");
                holder.statusButton.setEnabled(true);
                holder.statusButton.setTextColor(enabledColor);
                holder.statusButton.setVisibility(View.VISIBLE);
                holder.statusButton.setOnClickListener(new ObtainLogisticClickListener(this,entity));
            }
        }
        return view;
    }

}
