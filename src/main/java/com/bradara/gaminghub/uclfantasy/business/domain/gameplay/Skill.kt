package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

/** A player's position as the players feed numbers it ("skill"), with its short and full names. */
enum class Skill(val id: Int, val short: String, val fullName: String) {
    GOALKEEPER(1, "GK", "Goalkeeper"),
    DEFENDER(2, "DEF", "Defender"),
    MIDFIELDER(3, "MID", "Midfielder"),
    FORWARD(4, "FWD", "Forward")
}

/** Every position, goalkeeper first. */
@get:JvmName("getSkillList")
val skills: List<Skill> = Skill.entries.toList()

fun getSkills(): List<Skill> = skills

/** The position numbered [index]; null for a number the feed doesn't use. */
fun getSkillBasedOnIndex(index: Int): Skill? = Skill.entries.firstOrNull { it.id == index }
