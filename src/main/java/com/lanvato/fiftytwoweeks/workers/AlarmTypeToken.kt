/*
 * Gives Gson the Alarm type that ResetAlarmsWorker parses saved alarm files into.
 */
package com.lanvato.fiftytwoweeks.workers

import com.google.gson.reflect.TypeToken

import app.goal3.Alarm

class AlarmTypeToken : TypeToken<Alarm>()
