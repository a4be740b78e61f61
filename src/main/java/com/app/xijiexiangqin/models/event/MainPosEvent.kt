/*
 * Event holding one mutable Int, pos; not a data class, so compared by identity.
 */
package com.app.xijiexiangqin.models.event

class MainPosEvent(var pos: Int)
