/*
 * Copies a FolwInfo into a new FolwEntity field by field and derives a one-character index letter
 * from the nickname's pinyin, using "#" when the nickname or its pinyin is empty.
 */
package com.lanviza.ForU.core.util;

import com.lanviza.ForU.model.beans.user.folw.FolwInfo;
import com.lanviza.ForU.model.entity.FolwEntity;
import com.lanviza.util.PinyinUtils;
import com.lanviza.util.ValidationUtils;

public class FolwConverter {

  public static FolwEntity convert(FolwInfo folwInfo) {
    FolwEntity entity = new FolwEntity();
    entity.setUserCode(folwInfo.getUserCode());
    entity.setUserIcon(folwInfo.getUserIcon());
    entity.setGender(folwInfo.getGender());
    entity.setNickName(folwInfo.getNickName());
    entity.setFolwTime(folwInfo.getFolwTime());
    entity.setIsFollowed(folwInfo.getIsFollowed());
    if (!ValidationUtils.isEmpty(folwInfo.getNickName())) {
      String pinyin = PinyinUtils.getPinyin(folwInfo.getNickName());
      if (!ValidationUtils.isEmpty(pinyin)) {
        // Only the first pinyin character is kept and uppercased, e.g. "li" gives "L"; a
        // non-letter first character stays as it is.
        entity.setFirstLetter(pinyin.substring(0, 1)
            .toUpperCase());
      } else {
        entity.setFirstLetter("#");
      }
    } else {
      entity.setFirstLetter("#");
    }

    return entity;
  }
}
