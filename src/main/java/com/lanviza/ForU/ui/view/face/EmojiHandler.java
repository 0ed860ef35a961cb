/*
 * Builds the table that maps each bracketed text token, such as "[得意]", to the integer the picker
 * stores as that emoji's id. FaceGridLayout.parseData walks the map in iteration order, turns each
 * entry into a FaceEmoji and cuts the list into pages, so the order of the put calls below is the
 * order of icons on screen. The keys are cast to String there, so every key added here must be a
 * String literal.
 */
package com.lanviza.ForU.ui.view.face;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no state; its only member is the static factory below.
 */
public class EmojiHandler {

    /**
     * Returns a new map on every call, so a caller can change its copy without affecting what
     * later callers receive.
     */
    public static Map<CharSequence, Integer> getEmojiMap() {
        // LinkedHashMap keeps insertion order, which fixes the icon order in the grid pages; a
        // HashMap would scatter the icons across pages.
        Map<CharSequence, Integer> emojiMap = new LinkedHashMap<>();

        // A repeated key would replace the earlier value but keep the earlier key's position, so
        // each token should appear only once.
        emojiMap.put("[得意]", 2130837672);
        emojiMap.put("[我汗]", 2130837683);
        emojiMap.put("[惊恐]", 2130837694);
        emojiMap.put("[口罩]", 2130837705);
        emojiMap.put("[惊讶]", 2130837716);
        emojiMap.put("[委屈]", 2130837727);
        emojiMap.put("[生病]", 2130837738);
        emojiMap.put("[可爱]", 2130837749);
        emojiMap.put("[笑脸]", 2130837760);
        // The integer values are not in ascending order along the list; an icon's position on
        // screen follows the line order, not its number.
        emojiMap.put("[囧]", 2130837673);
        emojiMap.put("[生气]", 2130837674);
        emojiMap.put("[鬼脸]", 2130837675);
        emojiMap.put("[花心]", 2130837676);
        emojiMap.put("[害怕]", 2130837677);
        emojiMap.put("[尴尬]", 2130837678);
        emojiMap.put("[哼哼]", 2130837679);
        emojiMap.put("[忧郁]", 2130837680);
        emojiMap.put("[呲牙]", 2130837681);
        emojiMap.put("[媚眼]", 2130837682);
        emojiMap.put("[累]", 2130837684);
        emojiMap.put("[苦逼]", 2130837685);
        emojiMap.put("[瞌睡]", 2130837686);
        emojiMap.put("[哎呀]", 2130837687);
        emojiMap.put("[刺瞎]", 2130837688);
        emojiMap.put("[哭]", 2130837689);
        emojiMap.put("[激动]", 2130837690);
        emojiMap.put("[难过]", 2130837691);
        emojiMap.put("[害羞]", 2130837692);
        emojiMap.put("[高兴]", 2130837693);
        emojiMap.put("[愤怒]", 2130837695);
        emojiMap.put("[亲]", 2130837696);
        emojiMap.put("[飞吻]", 2130837697);
        emojiMap.put("[拳头]", 2130837698);
        emojiMap.put("[厉害]", 2130837699);
        emojiMap.put("[男孩]", 2130837700);
        emojiMap.put("[女孩]", 2130837701);
        emojiMap.put("[吻痕]", 2130837702);
        emojiMap.put("[太阳]", 2130837703);
        emojiMap.put("[下雨]", 2130837704);
        emojiMap.put("[月亮]", 2130837706);
        emojiMap.put("[天使]", 2130837707);
        emojiMap.put("[小猫]", 2130837708);
        emojiMap.put("[石头]", 2130837709);
        emojiMap.put("[猪头]", 2130837710);
        emojiMap.put("[皇冠]", 2130837711);
        emojiMap.put("[外星人]", 2130837712);
        emojiMap.put("[幽灵]", 2130837713);
        emojiMap.put("[钱]", 2130837714);
        emojiMap.put("[闪电]", 2130837715);
        emojiMap.put("[高跟鞋]", 2130837717);
        emojiMap.put("[肌肉]", 2130837718);
        emojiMap.put("[叹号]", 2130837719);
        emojiMap.put("[红心]", 2130837720);
        emojiMap.put("[心碎]", 2130837721);
        emojiMap.put("[花]", 2130837722);
        emojiMap.put("[胶囊]", 2130837723);
        emojiMap.put("[口红]", 2130837724);
        emojiMap.put("[玫瑰]", 2130837725);
        emojiMap.put("[闪光]", 2130837726);
        emojiMap.put("[圣诞树]", 2130837728);
        emojiMap.put("[戒指]", 2130837729);
        emojiMap.put("[蛋糕]", 2130837730);
        emojiMap.put("[嘴唇]", 2130837731);
        emojiMap.put("[小狗]", 2130837732);
        emojiMap.put("[四叶草]", 2130837733);
        emojiMap.put("[礼物]", 2130837734);
        emojiMap.put("[手枪]", 2130837735);
        emojiMap.put("[十八禁]", 2130837736);
        emojiMap.put("[喝彩]", 2130837737);
        emojiMap.put("[丘比特]", 2130837739);
        emojiMap.put("[口水]", 2130837740);
        emojiMap.put("[问号]", 2130837741);
        emojiMap.put("[苹果]", 2130837742);
        emojiMap.put("[草莓]", 2130837743);
        emojiMap.put("[西瓜]", 2130837744);
        emojiMap.put("[爱情]", 2130837745);
        emojiMap.put("[老外]", 2130837746);
        emojiMap.put("[地主]", 2130837747);
        emojiMap.put("[海豚]", 2130837748);
        emojiMap.put("[鸽子]", 2130837750);
        emojiMap.put("[鱼]", 2130837751);
        emojiMap.put("[小鸟]", 2130837752);
        emojiMap.put("[花鼠]", 2130837753);
        emojiMap.put("[毛毛虫]", 2130837754);
        emojiMap.put("[大象]", 2130837755);
        emojiMap.put("[考拉]", 2130837756);
        emojiMap.put("[猴子]", 2130837757);
        emojiMap.put("[羊]", 2130837758);
        emojiMap.put("[骆驼]", 2130837759);
        emojiMap.put("[青蛙]", 2130837761);

        // The returned map holds the 90 entries above, which the picker splits into 4 pages.
        return emojiMap;
    }



}
