package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

/** Gson type of the calculator's result object (success, father, mother, possibleList, impossibleList). */
class BloodMapToken : TypeToken<HashMap<String, Any>>()
