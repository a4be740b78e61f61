/*
 * Event class with no fields; receivers can match only on its type.
 */
package com.app.xijiexiangqin.models.event

class FinishChatActivityEvent
