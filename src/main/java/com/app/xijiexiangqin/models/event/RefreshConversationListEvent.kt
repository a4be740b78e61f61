/*
 * Field-less event class; its type alone is the whole signal.
 */
package com.app.xijiexiangqin.models.event

class RefreshConversationListEvent
