package com.app.xijiexiangqin.models.event

/**
 * type 1: own photos were reviewed, cards must redraw their blur
 */
class PhotoReviewEvent(var type: Int)
