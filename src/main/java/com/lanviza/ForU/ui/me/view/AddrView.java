/*
 * Screen callbacks reporting success or error for creating, updating, deleting and setting a
 * default address.
 */
package com.lanviza.ForU.ui.me.view;

/**
 * 地址管理视图
 */

public interface AddrView {
    public void showCreateSuccess();

    public void showCreateError();

    public void showUpdateSuccess();

    public void showUpdateError();

    public void showDeleteSuccess();

    public void showDeleteError();

    public void showDefaultSuccess();

    public void showDefaultError();
}
