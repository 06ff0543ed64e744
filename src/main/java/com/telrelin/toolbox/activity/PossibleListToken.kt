package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

/** Gson type of the calculator's "possibleList": one map per possible child blood type. */
class PossibleListToken : TypeToken<ArrayList<HashMap<String, Any?>>>()
