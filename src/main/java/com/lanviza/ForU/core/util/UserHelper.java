/*
 * Static helpers around the locally stored user record, each opening its own UserInfoDao for a
 * single call. It also holds a null-tolerant user code comparison and an age calculation from a
 * "yyyy-MM-dd" birthday. isLoggedIn and getUserCode both treat a non-null loadUserInfo result as
 * the signed-in user; getUserCode returns 0 when there is none.
 */
package com.lanviza.ForU.core.util;

import com.lanviza.ForU.core.storage.UserInfoDao;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.util.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UserHelper {

  public static boolean isSameCode(Integer userCode1, Integer userCode2) {
    boolean result = false;
    // Either code null gives false; compareTo compares values, so two distinct Integer objects
    // with equal values match.
    if(userCode1 != null && userCode2 != null) {
      if(userCode1.compareTo(userCode2) == 0) {
        result = true;
      }
    }
    return result;
  }

  public static int getAge(String birthday) {
    int age = 0;
    if(!ValidationUtils.isEmpty(birthday)) {
      try {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date birth = sdf.parse(birthday);
        Calendar cal = Calendar.getInstance();
        // A birthday after now, an empty string or an unparsable one all leave age at 0.
        if (cal.getTime().before(birth)) {
          return age;
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birth);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Whole years, minus one if this year's birthday hasn't come yet: born on the 10th of a
        // month and checked on the 9th of that month 24 years later gives 24 - 1 = 23.
        age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
          if (monthNow == monthBirth) {
            if (dayNow < dayBirth) age--;
          } else {
            age--;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return age;
  }

  public static void saveUser(UserInfo userInfo) {
    UserInfoDao dao = new UserInfoDao();
    dao.saveUserInfo(userInfo);
    dao.close();
  }

  /**
   * 判断是否登录
   *
   * @return 是否登录
   */
  public static boolean isLoggedIn() {
    UserInfoDao dao = new UserInfoDao();
    UserInfo user = dao.loadUserInfo();
    return user != null;
  }

  public static UserInfo getUser() {
    UserInfoDao dao = new UserInfoDao();
    UserInfo user = dao.loadUserInfo();
    dao.close();
    return user;
  }

  public static void updateUser(UserInfo userInfo) {
    UserInfoDao dao = new UserInfoDao();
    dao.updateUserInfo(userInfo);
    dao.close();
  }

  public static Integer getUserCode() {
    UserInfoDao dao = new UserInfoDao();
    UserInfo user = dao.loadUserInfo();
    return user != null? user.getUserCode(): 0;
  }

  public static void logout() {
    UserInfoDao dao = new UserInfoDao();
    dao.createTable();
    dao.close();
  }

}
