/*
 * Orders FolwEntity objects by comparing their first-letter values with compareTo; any argument
 * that is not a FolwEntity raises ClassCastException.
 */
package com.lanviza.ForU.presenter;

import com.lanviza.ForU.model.entity.FolwEntity;

import java.util.Comparator;

public class FolwComparator implements Comparator<Object> {
    final FolwPresenter presenter;

    public FolwComparator(FolwPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return ((FolwEntity) lhs).getFirstLetter().compareTo(((FolwEntity) rhs).getFirstLetter());
    }
}
