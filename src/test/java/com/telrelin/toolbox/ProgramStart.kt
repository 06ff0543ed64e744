package com.telrelin.toolbox

import com.telrelin.toolbox.ScreenDriver.click
import com.telrelin.toolbox.ScreenDriver.follow
import com.telrelin.toolbox.ScreenDriver.open
import com.telrelin.toolbox.ScreenDriver.scrollUntil
import com.telrelin.toolbox.ScreenDriver.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=ProgramStart [-Dtool=NAME]`), run under Robolectric
 * with the stand-in servers up: launches the app's launcher activity as Android would, follows the
 * activities it starts (splash, then the home), optionally opens one tool from the home's tool list by
 * its name, prints the texts on screen and writes target/screenshot.png. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    @Test
    fun start() {
        stubs.StubServers.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var current = open(launch)
        // the splash waits for the remote config and its animation (or its 10 s timeout)
        current = follow(current, 15_000)
        val tool = System.getProperty("tool", "")
        if (tool.isNotEmpty()) {
            if (!click(current, tool)) {
                check(click(current, "工具")) { "no tools tab" }
                settle(500)
                check(scrollUntil(current, tool) && click(current, tool)) { "no tool named $tool" }
            }
            current = follow(current, 3_000)
        }
        println("== ${current.javaClass.name}")
        ScreenDriver.texts(current).forEach { println(it) }
        val shot = File("target/screenshot.png")
        ScreenDriver.screenshot(current, shot)
        println("screenshot: ${shot.absolutePath}")
    }
}
