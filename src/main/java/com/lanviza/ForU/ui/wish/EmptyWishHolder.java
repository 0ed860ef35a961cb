/*
 * Empty holder type with no fields or behavior of its own.
 */
package com.lanviza.ForU.ui.wish;

class EmptyWishHolder {
}
