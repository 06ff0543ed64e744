package com.telrelin.toolbox.activity

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRelationBinding

/**
 * Kinship-term calculator. The keys append steps (的爸爸, 的妻子, ...) to a chain that starts at
 * "我"; "=" shows what I call the person reached, and "TA称呼我" what that person calls me.
 *
 * A chain is a list of step codes: f father, m mother, h husband, w wife, ob/lb elder/younger
 * brother, os/ls elder/younger sister, s son, d daughter. Titles are found by reducing the chain
 * with pair rules (father's wife is mother, a parent's son is a brother or myself, ...) and looking
 * the reduced chains up in [TITLES]; a chain that can read several ways gives every title, joined
 * with "/". The key listeners (Relation*Listener) call [appendRelation]/[addRelation]; the reverse
 * reading walks the chain back step by step through [relationNames] and [RelationState].
 */
class RelationActivity : BaseActivity<ActivityRelationBinding>() {

    /** The text of the chain as typed: "我的爸爸的哥哥". */
    val inputBuffer = StringBuilder("我")

    /** The steps of the chain being built. */
    var relationList: SqList? = SqList()

    /** The chain before each step, so the back key can restore it. */
    val historyStack = RelationStack()

    /** The labels typed since the last result or reset; the first is kept in [current]. */
    var history: History? = History()
    var current: String? = null

    /** The code of the last step restored by the back key. */
    var currentRelation: String = ""

    /** The chain as comma-separated codes: "f,ob". */
    var relationPath: String
        get() = relationList!!.join()
        set(value) {
            relationList = SqList(value.split(","))
        }

    /** The step below the one being reversed; its person's gender picks the reverse code. */
    var nextCode: String? = null

    /** The reverse readings: what the other person calls me, being reversed, and its state. */
    var relationState: RelationState? = RelationState()
    val state: RelationState
        get() = relationState!!

    /**
     * The reverse of each step. Reversing a step to a parent, child or sibling depends on the
     * gender of the person before it: father's child is a son ("fM" -> "s") or a daughter.
     */
    val relationNames: Map<String, String> = mapOf(
        "fM" to "s", "fF" to "d", "mM" to "s", "mF" to "d",
        "sM" to "f", "sF" to "m", "dM" to "f", "dF" to "m",
        "obM" to "lb", "obF" to "ls", "lbM" to "ob", "lbF" to "os",
        "osM" to "lb", "osF" to "ls", "lsM" to "ob", "lsF" to "os",
        "h" to "w", "w" to "h", "" to ""
    )

    /** Whether the person reached by [nextCode] is male. */
    @get:JvmName("isNextMale")
    val isMale: Boolean
        get() = nextCode in MALE_CODES

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "亲戚称呼计算"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(RelationClickListener2(this, 1))
        binding.input.text = inputBuffer.toString()
        binding.result.text = ""
        binding.mutualView.isEnabled = false
        binding.father.setOnClickListener(RelationClickListener(this, 3))
        binding.mother.setOnClickListener(RelationClickListener2(this, 3))
        binding.husband.setOnClickListener(RelationButtonListener(this, 1))
        binding.wife.setOnClickListener(RelationCalcListener(this, 2))
        binding.oldBrother.setOnClickListener(RelationButtonListener(this, 2))
        binding.littleBrother.setOnClickListener(RelationCalcListener(this, 3))
        binding.oldSister.setOnClickListener(RelationClickListener2(this, 0))
        binding.littleSister.setOnClickListener(RelationButtonListener(this, 0))
        binding.son.setOnClickListener(RelationCalcListener(this, 0))
        binding.daughter.setOnClickListener(RelationClickListener(this, 1))
        binding.equal.setOnClickListener(RelationClickListener(this, 0))
        binding.mutualView.setOnClickListener(RelationCalcListener(this, 1))
        binding.acButton.setOnClickListener(RelationClickListener(this, 2))
        binding.backButton.setOnClickListener(RelationClickListener2(this, 2))
    }

    /**
     * Appends one step. After a result or a reset the text is "我" again, and a new chain starts.
     * [male]/[female] is the new person's gender: a man can take a wife step, a woman a husband.
     */
    fun appendRelation(label: String, code: String, male: Boolean, female: Boolean) {
        if (inputBuffer.toString() == "我") {
            relationList = SqList()
            historyStack.clear()
        }
        historyStack.push(relationList!!.copy())
        relationList!!.add(code)
        history!!.add(label)
        currentRelation = code
        inputBuffer.append(label)
        binding.input.text = inputBuffer.toString()
        binding.wife.isEnabled = male
        binding.husband.isEnabled = female
        binding.equal.isEnabled = true
    }

    fun addRelation(label: String, code: String, male: Boolean, female: Boolean) {
        appendRelation(label, code, male, female)
    }

    /** Whether the last person of the chain is male. */
    fun isMale(): Boolean = relationList!!.getItem(relationList!!.length - 1) in MALE_CODES

    /**
     * What I call the person the chain reaches, or "" when no title is known. An empty chain is
     * myself; it also drops the chain left from an earlier result.
     */
    fun computeResult(): String {
        if (inputBuffer.toString() == "我") {
            relationList = SqList()
            return "自己"
        }
        return titlesOf(listOf(relationPath))
    }

    /** Drops repeated readings after a reverse step. */
    fun updateState() {
        val readings = LinkedHashSet<String>()
        for (i in 1 until state.size) readings.add(state.get(i))
        while (state.size > 1) state.removeAt(state.size - 1)
        state.addAll(readings)
    }

    /** The titles of the reverse readings, once every step is reversed. */
    fun nextPart(): String {
        val readings = ArrayList<String>()
        for (i in 1 until state.size) readings.add(state.get(i))
        state.position = state.size - 1
        return titlesOf(readings)
    }

    /** The steps of a chain, in order from me. */
    class SqList(codes: List<String> = emptyList()) {
        private val items = ArrayList(codes)

        val length: Int
            get() = items.size

        /** The step at [index], or "" past the end. */
        fun getItem(index: Int): String = if (index in items.indices) items[index] else ""

        fun add(code: String) {
            items.add(code)
        }

        fun deleteLast() {
            if (items.isNotEmpty()) items.removeAt(items.size - 1)
        }

        fun copy(): SqList = SqList(items)

        fun join(): String = items.joinToString(",")
    }

    /** A stack of earlier chains; [top] is -1 when empty. */
    class RelationStack {
        var elements = arrayOfNulls<Any>(16)
        var top = -1

        fun push(item: Any) {
            if (top == elements.size - 1) elements = elements.copyOf(elements.size * 2)
            elements[++top] = item
        }

        fun clear() {
            while (top != -1) elements[top--] = null
        }
    }

    /** The typed labels; reading past the end gives "" instead of failing. */
    class History : ArrayList<String>() {
        override fun get(index: Int): String = if (index in indices) super.get(index) else ""
    }

    /**
     * The reverse readings: entry 0 is a marker, each further entry one reading as comma-separated
     * codes from the other person to me. A step ambiguous in gender gives two readings.
     */
    class RelationState() : ArrayList<String>() {
        var position = -1

        init {
            reset()
        }

        constructor(other: RelationState) : this() {
            clear()
            addAll(other)
            position = other.position
        }

        /** Appends the reverse code [code] to every reading. */
        fun transform(code: String?) {
            if (code.isNullOrEmpty()) return
            for (i in 1 until size) {
                set(i, if (get(i).isEmpty()) code else get(i) + "," + code)
            }
        }

        fun reset() {
            clear()
            add("TA")
            add("")
            position = -1
        }
    }

    companion object {
        private val MALE_CODES = setOf("f", "h", "ob", "lb", "s")
        private val SIBLINGS = setOf("ob", "lb", "os", "ls")

        /** Reduced chains and their titles; "a|b" in a step stands for either code. */
        private val TITLE_PATTERNS = arrayOf(
            "f=爸爸", "m=妈妈", "h=老公", "w=老婆", "ob=哥哥", "lb=弟弟", "os=姐姐", "ls=妹妹", "s=儿子", "d=女儿",
            "f,f=爷爷", "f,m=奶奶", "m,f=外公", "m,m=外婆",
            "f,ob=伯父", "f,lb=叔叔", "f,os|ls=姑姑", "m,ob|lb=舅舅", "m,os|ls=姨妈",
            "ob,w=嫂子", "lb,w=弟媳", "os,h=姐夫", "ls,h=妹夫",
            "ob|lb,s=侄子", "ob|lb,d=侄女", "os|ls,s=外甥", "os|ls,d=外甥女",
            "s,s=孙子", "s,d=孙女", "d,s=外孙", "d,d=外孙女", "s,w=儿媳", "d,h=女婿",
            "h,f=公公", "h,m=婆婆", "w,f=岳父", "w,m=岳母",
            "h,ob=大伯子", "h,lb=小叔子", "h,os=大姑子", "h,ls=小姑子",
            "w,ob=大舅子", "w,lb=小舅子", "w,os=大姨子", "w,ls=小姨子",
            "f,f,f=曾祖父", "f,f,m=曾祖母", "f,m,f=曾外祖父", "f,m,m=曾外祖母",
            "m,f,f=外曾祖父", "m,f,m=外曾祖母", "m,m,f=外曾外祖父", "m,m,m=外曾外祖母",
            "f,f,ob=伯祖父", "f,f,lb=叔祖父", "f,f,os|ls=姑奶奶", "f,m,ob|lb=舅爷爷", "f,m,os|ls=姨奶奶",
            "m,f,os|ls=姑婆", "m,m,ob|lb=舅公", "m,m,os|ls=姨婆",
            "f,ob,w=伯母", "f,lb,w=婶婶", "f,os|ls,h=姑父", "m,ob|lb,w=舅妈", "m,os|ls,h=姨父",
            "f,ob|lb,s=堂哥/堂弟", "f,ob|lb,d=堂姐/堂妹", "f,os|ls,s=表哥/表弟", "f,os|ls,d=表姐/表妹",
            "m,ob|lb|os|ls,s=表哥/表弟", "m,ob|lb|os|ls,d=表姐/表妹",
            "ob|lb,s,w=侄媳妇", "ob|lb,d,h=侄女婿", "os|ls,s,w=外甥媳妇", "os|ls,d,h=外甥女婿",
            "s,s,s=曾孙", "s,s,d=曾孙女", "s,s,w=孙媳妇", "s,d,h=孙女婿", "d,s,w=外孙媳妇", "d,d,h=外孙女婿",
            "h,ob|lb,w=妯娌", "w,os|ls,h=连襟",
            "h,ob|lb,s=侄子", "h,ob|lb,d=侄女", "h,os|ls,s=外甥", "h,os|ls,d=外甥女",
            "w,ob|lb,s=内侄", "w,ob|lb,d=内侄女", "w,os|ls,s=外甥", "w,os|ls,d=外甥女",
            "s,w,f=亲家公", "s,w,m=亲家母", "d,h,f=亲家公", "d,h,m=亲家母"
        )

        private val TITLES: Map<String, String> by lazy {
            val titles = HashMap<String, String>()
            titles[""] = "自己"
            for (pattern in TITLE_PATTERNS) {
                var keys = listOf("")
                for (step in pattern.substringBefore('=').split(",")) {
                    keys = keys.flatMap { key -> step.split("|").map { if (key.isEmpty()) it else "$key,$it" } }
                }
                for (key in keys) titles[key] = pattern.substringAfter('=')
            }
            titles
        }

        /** Every known title of the given chains, each once, joined with "/". */
        private fun titlesOf(chains: List<String>): String {
            val titles = LinkedHashSet<String>()
            for (chain in chains) {
                for (reduced in reduce(chain.split(",").filter { it.isNotEmpty() })) {
                    TITLES[reduced.joinToString(",")]?.let { titles.addAll(it.split("/")) }
                }
            }
            return titles.joinToString("/")
        }

        /** Every chain [chain] can reduce to; each pair rule shortens the chain. */
        private fun reduce(chain: List<String>): Set<List<String>> {
            val reduced = LinkedHashSet<List<String>>()
            val seen = HashSet<List<String>>()
            val queue = ArrayDeque<List<String>>()
            queue.add(chain)
            while (queue.isNotEmpty()) {
                val current = queue.removeFirst()
                if (!seen.add(current)) continue
                var applied = false
                for (i in 0 until current.size - 1) {
                    val alternatives = pairRule(current[i], current[i + 1]) ?: continue
                    for (alternative in alternatives) {
                        queue.add(current.subList(0, i) + alternative + current.subList(i + 2, current.size))
                    }
                    applied = true
                    break
                }
                if (!applied) reduced.add(current)
            }
            return reduced
        }

        /**
         * What two steps in a row can stand for, or null when they stay as they are. An empty
         * alternative is myself: my father's son is my elder or younger brother, or me.
         */
        private fun pairRule(a: String, b: String): List<List<String>>? {
            val parent = a == "f" || a == "m"
            val child = a == "s" || a == "d"
            return when {
                a == "f" && b == "w" -> listOf(listOf("m"))
                a == "m" && b == "h" -> listOf(listOf("f"))
                parent && b == "s" -> listOf(listOf("ob"), listOf("lb"), listOf())
                parent && b == "d" -> listOf(listOf("os"), listOf("ls"), listOf())
                child && b == "f" -> listOf(listOf(), listOf("h"))
                child && b == "m" -> listOf(listOf(), listOf("w"))
                child && (b == "ob" || b == "lb") -> listOf(listOf("s"))
                child && (b == "os" || b == "ls") -> listOf(listOf("d"))
                a in SIBLINGS && (b == "f" || b == "m") -> listOf(listOf(b))
                a in SIBLINGS && b in SIBLINGS -> {
                    val elder = a == "ob" || a == "os"
                    // An elder sibling's elder sibling is elder than me too; an elder sibling's
                    // younger one may be elder or younger than me, or me.
                    if (elder == (b == "ob" || b == "os")) {
                        listOf(listOf(b))
                    } else if (b == "ob" || b == "lb") {
                        listOf(listOf("ob"), listOf("lb"), listOf())
                    } else {
                        listOf(listOf("os"), listOf("ls"), listOf())
                    }
                }
                (a == "h" && b == "w") || (a == "w" && b == "h") -> listOf(listOf())
                (a == "h" || a == "w") && (b == "s" || b == "d") -> listOf(listOf(b))
                else -> null
            }
        }
    }
}
