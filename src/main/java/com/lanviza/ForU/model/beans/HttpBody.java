/*
 * Empty serializable base type that every body class in the app packages extends.
 */
package com.lanviza.ForU.model.beans;

import java.io.Serializable;

public class HttpBody implements Serializable {
    private static final long serialVersionUID = 1L;
}
