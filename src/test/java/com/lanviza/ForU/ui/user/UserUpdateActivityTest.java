/*
 * Edits a logged-in user's profile from the Mine tab and checks the server's refusals of a
 * nickname that is taken and of a second change within a month. openForm fills the shared fields
 * and leaves the form open, so each test then sets what it needs and confirms through the action's
 * dialog.
 */
package com.lanviza.ForU.ui.user;

import static com.lanviza.ForU.AppTestSupport.*;
import static com.lanviza.ForU.ui.user.UserLoginActivityTest.type;
import static com.lanviza.ForU.ui.user.UserRegisterActivityTest.pickAvatar;
import static com.lanviza.ForU.ui.user.UserRegisterActivityTest.status;
import static org.junit.Assert.*;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.core.util.UserHelper;
import com.lanviza.ForU.model.beans.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserUpdateActivityTest {

    /** From the Mine tab, the profile form with a nickname, the picked birthday and district. */
    static UserUpdateActivity openForm(String nickName) {
        click(current.findViewById(R.id.general_rbtn_me));
        click(current.findViewById(R.id.editButton));
        assertTrue(next(5000) && isOn("UserUpdateActivity"));
        UserUpdateActivity form = (UserUpdateActivity) current;
        type(R.id.txt_edit_nickname, nickName);
        click(form.findViewById(R.id.txt_birthday));
        click(form.datePicker.getContentView().findViewById(R.id.btn_pick_view_done));
        click(form.findViewById(R.id.txt_area));
        click(form.cityPicker.getContentView().findViewById(R.id.btn_submit));
        return form;
    }

    /**
     * Avatar, nickname, gender, birthday and district, confirmed in the dialog (3024);
     * its "取消" sends nothing.
     */
    @Test
    public void editProfileFromMineTab() throws Exception {
        startApp();
        login("13944440001", "abc123");
        UserUpdateActivity form = openForm("改名小张");
        pickAvatar(R.id.img_user_head, form.imagePicker);
        click(form.findViewById(R.id.rd_male));
        click(form.findViewById(R.id.tv_uigeneral_action));
        // Cancel in the dialog must send nothing: after a one-second pause the form is still open.
        // waitFor with a condition that never holds just lets that time pass.
        clickText(form.getString(R.string.cancel));
        waitFor(() -> false, 1000);
        assertFalse(form.isFinishing());
        click(form.findViewById(R.id.tv_uigeneral_action));
        clickText(form.getString(R.string.confirm));
        // Finishing the form is taken as the sign that the update was accepted.
        assertTrue(waitFor(form::isFinishing, 10000));
        UserInfo user = UserHelper.getUser();
        assertEquals("改名小张", user.getNickName());
        assertEquals("M", user.getGender());
        assertNotNull(user.getBirthday());
        assertNotNull(user.getDistCode());
        assertEquals(200, status(ApiUrls.imageBaseUrl + user.getUserIcon()));
    }

    /** Another user's nickname is refused (304); a second change within the month too (311). */
    @Test
    public void editRefusesTakenNicknameAndSecondChange() {
        startApp();
        login("13944440002", "abc123");
        // The nickname user 13944440002 already holds is the one 13944440003 then tries.
        String taken = UserHelper.getUser().getNickName();
        login("13944440003", "abc123");
        openForm(taken);
        click(current.findViewById(R.id.tv_uigeneral_action));
        clickText(current.getString(R.string.confirm));
        assertTrue(waitFor(() -> "昵称已存在".equals(toastText()), 10000));
        // With the form still open, a fresh nickname is accepted.
        type(R.id.txt_edit_nickname, "只改一次");
        click(current.findViewById(R.id.tv_uigeneral_action));
        clickText(current.getString(R.string.confirm));
        assertTrue(waitFor(current::isFinishing, 10000));
        back(-1);
        openForm("再改一次");
        click(current.findViewById(R.id.tv_uigeneral_action));
        clickText(current.getString(R.string.confirm));
        assertTrue(waitFor(() -> "个人资料每个月只能修改一次".equals(toastText()), 10000));
        // The refused second change leaves the first new nickname in place.
        assertEquals("只改一次", UserHelper.getUser().getNickName());
    }
}
