/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.lanviza.ForU.ui.me;

class Placeholder {}
