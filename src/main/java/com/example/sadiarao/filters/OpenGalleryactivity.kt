/*
 * Lets any Int be called with one argument; the call does nothing.
 */
package com.example.sadiarao.filters

fun Int.invoke(gone: Any?) {

}
