/*
 * Shows a bottom-anchored popup with three linked wheels for province, city and area, filled from
 * DistrictHelper lists. Construction loads the province names and the city and area lists for the
 * first province and first city, then inflates the layout and wires up the wheels and buttons.
 * When the province or city wheel stops scrolling, the city list is rebuilt for the chosen
 * province and the area list for the chosen city. cityInfos and areaInfos always hold the lists
 * the visible name arrays were built from, so name lookups match what the wheels show. Submitting
 * maps the three selected names back to info objects and passes them to the listener; each show
 * lays a mask over the parent, and every dismissal removes it.
 */
package com.lanviza.ForU.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.DistrictHelper;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.model.entity.DistEntity;
import com.lanviza.ForU.widget.pickView.ArrayWheelAdapter;
import com.lanviza.ForU.widget.pickView.OnWheelScrollListener;
import com.lanviza.ForU.widget.pickView.WheelView;
import com.lanviza.util.ValidationUtils;

import java.util.List;

/**
 * 区域选择器 PopupWindow
 */
public class CityPickView extends PopupWindow {
    /**
     * Shown at the start of each show call and dismissed by the dismiss listener, so it is removed
     * however the popup closes.
     */
    PopupMaskView mask;
    private View parent = null;
    private Activity mActivity = null;
    WheelView provWheelView = null;
    WheelView cityWheelView = null;
    WheelView areaWheelView = null;
    /**
     * Each name array is index-aligned with its info list, so position i on a wheel is entry i of
     * provInfos, cityInfos or areaInfos. The city and area arrays are replaced whenever their
     * lists are reloaded.
     */
    String[] provArray = null;
    String[] cityArray = null;
    String[] areaArray = null;
    private List<ProvInfo> provInfos;
    private List<CityInfo> cityInfos;
    private List<AreaInfo> areaInfos;
    /**
     * Passed to DistrictHelper on every city and area reload.
     */
    private boolean hasAll = false;

    /**
     * Receives the resolved province, city and area when the user submits.
     */
    public interface OnDistrictSetListener {
        void onDistrictSet(ProvInfo provInfo, CityInfo cityInfo, AreaInfo areaInfo);
    }

    OnDistrictSetListener mOnDistrictSetListener;

    /**
     * initArrayData must run before initPickerView, because the wheel adapters are built from the
     * name arrays it fills.
     */
    public CityPickView(Activity mActivity, View parent, boolean hasAll, OnDistrictSetListener onDistrictSetListener) {
        super(mActivity);
        mask = new PopupMaskView(mActivity, this);
        this.parent = parent;
        this.mActivity = mActivity;
        this.hasAll = hasAll;
        mOnDistrictSetListener = onDistrictSetListener;
        initArrayData();
        initPickerView();
    }

    /**
     * Looks the city up in the current cityInfos, so getCityArray for the matching province must
     * run first. As a side effect it replaces areaInfos. It returns null for an empty name or for
     * a name not in cityInfos, and then leaves areaInfos unchanged.
     */
    final String[] getAreaArray(String cityName) {
        if (!ValidationUtils.isEmpty(cityName)) {
            CityInfo info = getCityInfo(cityName);
            if (info != null) {
                // 取去数据
                areaInfos = DistrictHelper.getInstance().getAreas(info.getCityCode(),
                        hasAll);
                int length = areaInfos.size();
                String[] tempArr = new String[length];
                for (int i = 0; i < length; i++) {
                    tempArr[i] = areaInfos.get(i).getAreaName();
                }
                return tempArr;
            }
        }
        return null;
    }

    /**
     * Linear search of the current areaInfos; the first entry with this name wins. It returns null
     * when the list is empty or nothing matches. areaName must be non-null, since equals is called
     * on it.
     */
    final AreaInfo getAreaInfo(String areaName) {
        if (!ValidationUtils.isEmpty(areaInfos)) {
            for (AreaInfo info : areaInfos) {
                if (areaName.equals(info.getAreaName())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Same pattern as getAreaArray, one level up. It resolves the province through provInfos,
     * replaces cityInfos and returns the city names in list order.
     */
    final String[] getCityArray(String provName) {
        if (!ValidationUtils.isEmpty(provName)) {
            ProvInfo provInfo = getProvInfo(provName);
            if (provInfo != null) {
                // 取去数据
                cityInfos = DistrictHelper.getInstance().getCities(provInfo.getProvCode(),
                        hasAll);
                int length = cityInfos.size();
                String[] tempArr = new String[length];
                for (int i = 0; i < length; i++) {
                    tempArr[i] = cityInfos.get(i).getCityName();
                }
                return tempArr;
            }
        }
        return null;
    }

    /**
     * First city in the current cityInfos with this name, or null.
     */
    final CityInfo getCityInfo(String cityName) {
        if (!ValidationUtils.isEmpty(cityInfos)) {
            for (CityInfo info : cityInfos) {
                if (cityName.equals(info.getCityName())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Clamps the wheel position to the last index of the current areaArray. For example, a wheel
     * left at position 7 after a 5-item adapter is swapped in gives 4. The wheel may still hold a
     * position from a longer list.
     */
    final int getCurrAreaIndex() {
        int index = areaWheelView.getCurrentItem();
        return index > areaArray.length - 1 ? areaArray.length - 1 : index;
    }

    final int getCurrCityIndex() {
        int index = cityWheelView.getCurrentItem();
        return index > cityArray.length - 1 ? cityArray.length - 1 : index;
    }

    /**
     * First province with this name, or null.
     */
    final ProvInfo getProvInfo(String provName) {
        if (!ValidationUtils.isEmpty(provInfos)) {
            for (ProvInfo info : provInfos) {
                if (provName.equals(info.getProvName())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Set while any wheel scrolls. Submit and clear ignore taps while it is true, so the selection
     * is never read from a wheel in motion.
     */
    boolean isOnScrolling = false;

    /**
     * Each wheel gets its own listener instance, but all of them share the isOnScrolling field.
     */
    private OnWheelScrollListener getScrollListener() {
        return new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                isOnScrolling = true;
            }

            public void onScrollingFinished(WheelView wheel) {
                // Scrolling the area wheel changes nothing below it. A province or city scroll
                // rebuilds the cities from the current province, keeping the clamped city
                // position, then rebuilds the areas from that city.
                if (!wheel.equals(areaWheelView)) {
                    String provName = provArray[provWheelView.getCurrentItem()];
                    cityArray = getCityArray(provName);
                    cityWheelView.setAdapter(new ArrayWheelAdapter<>(cityArray));
                    cityWheelView.setCurrentItem(getCurrCityIndex());

                    // Read after the clamp, so the index is within the new cityArray.
                    String cityName = cityArray[cityWheelView.getCurrentItem()];
                    areaArray = getAreaArray(cityName);
                    areaWheelView.setAdapter(new ArrayWheelAdapter<>(areaArray));
                    areaWheelView.setCurrentItem(getCurrAreaIndex());
                }
                isOnScrolling = false;
            }
        };
    }

    /**
     * The initial city and area wheels show the first province's cities and that first city's
     * areas. Index 0 is read from each array, so at least one province and one city must exist.
     */
    private void initArrayData() {
        // 取去数据
        provInfos = DistrictHelper.getInstance().getProvinces();
        int length = provInfos.size();
        provArray = new String[length];
        for (int i = 0; i < length; i++) {
            provArray[i] = provInfos.get(i).getProvName();
        }
        cityArray = getCityArray(provArray[0]);
        areaArray = getAreaArray(cityArray[0]);
    }

    private void initPickerView() {
        View view = View.inflate(mActivity, R.layout.district_pickview, null);
        provWheelView = (WheelView) view.findViewById(R.id.prov_wheelview);
        cityWheelView = (WheelView) view.findViewById(R.id.city_wheelview);
        areaWheelView = (WheelView) view.findViewById(R.id.area_wheelview);

        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        Button btnClear = (Button) view.findViewById(R.id.btn_clear);

        // Lets the content view take focus, so the back-key listener below receives key events.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        btnSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onEffectClick(View v) {
                // Each wheel position is turned into a name and then back into an info object by
                // name from the current lists.
                if (!isOnScrolling) {
                    dismiss();
                    String provName = provArray[provWheelView.getCurrentItem()];
                    ProvInfo provInfo = getProvInfo(provName);
                    String cityName = cityArray[cityWheelView.getCurrentItem()];
                    CityInfo cityInfo = getCityInfo(cityName);
                    String areaName = areaArray[areaWheelView.getCurrentItem()];
                    AreaInfo areaInfo = getAreaInfo(areaName);
                    // If any lookup fails, the listener is not called, even though the popup has
                    // already been dismissed.
                    if (cityInfo != null && provInfo != null && areaInfo != null) {
                        // When the city code or area code equals either of these two fixed codes,
                        // the picked objects are passed through unchanged. Otherwise the full
                        // district record is fetched by area code, and the province and city are
                        // rebuilt from it.
                        if ("9999999".equals(cityInfo.getCityCode()) || "9898989".equals(areaInfo.getAreaCode())) {
                            if (mOnDistrictSetListener != null)
                                mOnDistrictSetListener.onDistrictSet(provInfo, cityInfo, areaInfo);
                        } else {
                            // A null record means the listener is not called.
                            DistEntity distEntity = DistrictHelper.getInstance().getDistrict(areaInfo.getAreaCode());
                            if (distEntity != null) {
                                ProvInfo districtProv = new ProvInfo();
                                districtProv.setProvCode(distEntity.getProvCode());
                                districtProv.setProvName(distEntity.getProvName());
                                CityInfo districtCity = new CityInfo();
                                districtCity.setProvCode(distEntity.getProvCode());
                                districtCity.setCityCode(distEntity.getCityCode());
                                districtCity.setCityName(distEntity.getCityName());
                                districtCity.setCityArea(distEntity.getCityArea());
                                if (mOnDistrictSetListener != null)
                                    mOnDistrictSetListener.onDistrictSet(districtProv, districtCity, areaInfo);
                            }
                        }
                    }
                }
            }
        });
        // Closes the popup without calling the listener.
        btnClear.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onEffectClick(View v) {
                if (!isOnScrolling) {
                    dismiss();
                }
            }
        });
        provWheelView.setAdapter(new ArrayWheelAdapter<>(provArray));
        provWheelView.setLabel("");
        provWheelView.addScrollingListener(getScrollListener());
        cityWheelView.setAdapter(new ArrayWheelAdapter<>(cityArray));
        cityWheelView.setLabel("");
        cityWheelView.addScrollingListener(getScrollListener());
        areaWheelView.setAdapter(new ArrayWheelAdapter<>(areaArray));
        areaWheelView.setLabel("");
        areaWheelView.addScrollingListener(getScrollListener());
        // Focus lets the popup receive the back key handled by the key listener.
        this.setFocusable(true);
        // Must come after the wheels are found, since setWheelColumnNum does nothing if any wheel
        // is null.
        this.setWheelColumnNum(3);
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());// 消除边框
        this.setAnimationStyle(R.style.AnimBottom);
        // Every close path, whether back key, submit or clear, goes through dismiss, so the mask
        // is removed in each case.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mask.dismiss();
            }
        });
        this.update();
    }

    /**
     * Rebuilds the city and area wheels for provName, then positions all three wheels. A province,
     * city or area name missing from its list falls back to the first entry. With an empty provName, the
     * wheels go to position 0 and the lists are not rebuilt.
     */
    private void setDefaultSelected(String provName, String cityName, String areaName) {
        // Reused for the city check and then the area check; it is reset before the second use.
        boolean flag = false;
        if (!ValidationUtils.isEmpty(provName)) {
            if (getProvInfo(provName) == null) provName = provArray[0];
            cityArray = getCityArray(provName);
            cityWheelView.setAdapter(new ArrayWheelAdapter<>(cityArray));
            // These positions are provisional. All three wheels are set again at the end, after
            // the target indexes are found.
            cityWheelView.setCurrentItem(getCurrCityIndex());
            for (String city : cityArray) {
                if (city.equals(cityName)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) cityName = cityArray[0];
            areaArray = getAreaArray(cityName);
            areaWheelView.setAdapter(new ArrayWheelAdapter<>(areaArray));
            areaWheelView.setCurrentItem(getCurrAreaIndex());
            flag = false;
            for (String area : areaArray) {
                if (area.equals(areaName)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) areaName = areaArray[0];
            // Each position stays 0 when its name is not found, which matches the first-entry
            // fallback above.
            int prov_pos = 0, city_pos = 0, area_pos = 0;
            if (!ValidationUtils.isEmpty(provName)) {
                int index = 0;
                for (String prov : provArray) {
                    if (prov.equals(provName)) {
                        prov_pos = index;
                        break;
                    }
                    index++;
                }
            }
            if (!ValidationUtils.isEmpty(cityName)) {
                int index = 0;
                for (String city : cityArray) {
                    if (city.equals(cityName)) {
                        city_pos = index;
                        break;
                    }
                    index++;
                }
            }
            if (!ValidationUtils.isEmpty(areaName)) {
                int index = 0;
                for (String area : areaArray) {
                    if (area.equals(areaName)) {
                        area_pos = index;
                        break;
                    }
                    index++;
                }
            }
            // Set last, so each index refers to the adapter just installed.
            provWheelView.setCurrentItem(prov_pos);
            cityWheelView.setCurrentItem(city_pos);
            areaWheelView.setCurrentItem(area_pos);
        } else {
            provWheelView.setCurrentItem(0);
            cityWheelView.setCurrentItem(0);
            areaWheelView.setCurrentItem(0);
        }
    }

    /*
     * 设置可见条目数量
     */
    private void setWheelColumnNum(int columnNum) {
        if (provWheelView != null && cityWheelView != null && areaWheelView != null) {
            provWheelView.setColumnNum(columnNum);
            cityWheelView.setColumnNum(columnNum);
            areaWheelView.setColumnNum(columnNum);
        }
    }

    /**
     * Resets to the first province. cityArray[0] and areaArray[0] come from whatever lists are
     * loaded, which may belong to an earlier choice. For example, if province B is loaded, B's
     * first city is not found among A's cities, so A's first city is used instead.
     */
    public void show() {
        mask.showAtLocation(parent);
        setDefaultSelected(provArray[0], cityArray[0], areaArray[0]);
        // The mask is shown on every call, but the popup only if it is not already showing.
        if (!this.isShowing()) {
            this.showAtLocation(this.parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Preselects by name; any name not found falls back to the first entry at its level.
     */
    public void show(String provName, String cityName, String areaName) {
        mask.showAtLocation(parent);
        setDefaultSelected(provName, cityName, areaName);
        if (!this.isShowing()) {
            this.showAtLocation(this.parent, Gravity.BOTTOM, 0, 0);
        }
    }
}
