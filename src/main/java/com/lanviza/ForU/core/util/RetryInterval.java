/*
 * Maps a retry attempt number to a wait in seconds using a fixed, growing table for attempts 1 to
 * 16; any other number, including 0, negatives and 17 or more, yields 0.
 */
package com.lanviza.ForU.core.util;

public class RetryInterval {

  public static int getDelaySeconds(int retryIndex) {
    int delaySeconds = 0;
    switch (retryIndex) {
    case 1:
      delaySeconds += 1 * 60;
      break; // 1分钟

    case 2:
      delaySeconds += 5 * 60;
      break;// 5分钟

    case 3:
      delaySeconds += 10 * 60;
      break;// 10分钟

    case 4:
      delaySeconds += 15 * 60;
      break;// 15分钟

    case 5:
      // 23 * 60 + 20 = 1400 seconds; each case adds to a zero start, so the result is exactly the
      // table entry.
      delaySeconds += 23 * 60 + 20;
      break;// 0:23:20

    case 6:
      delaySeconds += 35 * 60;
      break;// 0:35

    case 7:
      delaySeconds += 1 * 3600 + 10 * 60;
      break;// 1:10

    case 8:
      delaySeconds += 1 * 3600 + 45 * 60;
      break;// 1:45

    case 9:
      delaySeconds += 2 * 3600 + 36 * 60 + 40;
      break;// 2:36:40

    case 10:
      delaySeconds += 3 * 3600 + 30 * 60;
      break;// 3:30

    case 11:
      delaySeconds += 4 * 3600 + 21 * 60 + 40;
      break;// 4:21:40

    case 12:
      delaySeconds += 5 * 3600 + 15 * 60;
      break;// 5:15

    case 13:
      delaySeconds += 7 * 3600 + 35 * 60;
      break;// 7:35

    case 14:
      delaySeconds += 10 * 3600 + 30 * 60;
      break;// 10:30

    case 15:
      delaySeconds += 14 * 3600;
      break;// 14:00

    case 16:
      delaySeconds += 18 * 3600 + 5 * 60;
      // The longest wait, attempt 16, is 18 * 3600 + 300 = 65100 seconds.
      break;// 18:05
    }
    return delaySeconds;
  }
}
