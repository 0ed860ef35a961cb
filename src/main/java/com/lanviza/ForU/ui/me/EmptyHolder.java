/*
 * Declares a holder type with no fields or methods.
 */
package com.lanviza.ForU.ui.me;

class EmptyHolder {
}
