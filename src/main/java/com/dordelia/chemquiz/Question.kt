package com.dordelia.chemquiz

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One question of the bank. Queries name the capitalised fields (equalTo("Weight", 1)); Kotlin
 * reads and writes them through the lowercase properties (q.weight). Weight is 9 for a new
 * question and 1 once it is answered correctly; QuestionType 1 is multiple choice, 2 and 3 typed
 * answers, 4 several correct answers (CorrectAnswer holds their numbers as digits, e.g. 134).
 */
open class Question : RealmObject() {
    @PrimaryKey private var QuestionNo: Int = 0
    private var Topic: String? = null
    private var SubTopic: Int = 0
    private var Course: Int = 0
    private var QuestionType: Int = 0
    private var Question: String? = null
    private var Answer1: String? = null
    private var Answer2: String? = null
    private var Answer3: String? = null
    private var Answer4: String? = null
    private var CorrectAnswer: Int = 0
    private var Hint: String? = null
    private var ImageName: String? = null
    private var Weight: Int = 9
    private var AlreadyAnswered: Int = 0
    private var TimesAnswered: Int = 0
    private var TimesAnsweredCorrectly: Int = 0

    var questionNo: Int get() = QuestionNo; set(value) { QuestionNo = value }
    var topic: String? get() = Topic; set(value) { Topic = value }
    var subTopic: Int get() = SubTopic; set(value) { SubTopic = value }
    var course: Int get() = Course; set(value) { Course = value }
    var questionType: Int get() = QuestionType; set(value) { QuestionType = value }
    var question: String? get() = Question; set(value) { Question = value }
    var answer1: String? get() = Answer1; set(value) { Answer1 = value }
    var answer2: String? get() = Answer2; set(value) { Answer2 = value }
    var answer3: String? get() = Answer3; set(value) { Answer3 = value }
    var answer4: String? get() = Answer4; set(value) { Answer4 = value }
    var correctAnswer: Int get() = CorrectAnswer; set(value) { CorrectAnswer = value }
    var hint: String? get() = Hint; set(value) { Hint = value }
    var imageName: String? get() = ImageName; set(value) { ImageName = value }
    var weight: Int get() = Weight; set(value) { Weight = value }
    var alreadyAnswered: Int get() = AlreadyAnswered; set(value) { AlreadyAnswered = value }
    var timesAnswered: Int get() = TimesAnswered; set(value) { TimesAnswered = value }
    var timesAnsweredCorrectly: Int get() = TimesAnsweredCorrectly; set(value) { TimesAnsweredCorrectly = value }
}
