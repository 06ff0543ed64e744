/*
 * Holds a kind code and a target object; it defines no behaviour.
 */
package app.dispatch

import android.content.res.Configuration

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager


import java.util.Objects

class ForwardingConsumer(val kind: Int, val target: Any?) {
}
