/*
 * Realm model for one quiz topic, keyed by TopicNo, holding its name, a status code and its test
 * score totals. The fields are private and are reached only through the get and set methods. The
 * constructor defaults let Realm build an instance with no arguments.
 */
package com.dordelia.chemquiz

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class is open and every parameter has a default because Realm subclasses model classes and
 * creates them through a no-argument constructor.
 */
open class Topic (topicNo:Int=0,topicName:String?=null,topicStatus:Int=0,noOfTests:Int=0,
totalTestScore:Int=0,bestScore:Int=0,worstScore:Int=0): RealmObject(){
    /**
     * TopicNo is the primary key, so no two stored topics can share a number.
     */
    @PrimaryKey private var TopicNo : Int = topicNo
    private var TopicName : String? = topicName
    private var TopicStatus: Int = topicStatus
    private var NoOfTests  : Int = noOfTests
    private var TotalTestScore : Int = totalTestScore
    private var BestScore : Int = bestScore
    private var WorstScore : Int = worstScore

    fun getTopicNo() : Int{
        return this.TopicNo
    }

    fun getTopicName() : String?{
        return this.TopicName
    }

    fun getTopicStatus() : Int{
        return this.TopicStatus
    }

    fun getNoOfTests() : Int{
        return this.NoOfTests
    }

    fun getTotalTestScore() : Int{
        return this.TotalTestScore
    }

    fun getBestScore() : Int{
        return this.BestScore
    }

    fun getWorstScore() : Int{
        return this.WorstScore
    }


    fun setTopicNo(topicNo: Int){
        this.TopicNo = topicNo
    }

    fun setTopicName(topicName: String?){
        this.TopicName = topicName
    }

    fun setTopicStatus(topicStatus: Int){
        this.TopicStatus = topicStatus
    }

    fun setNoOfTests(noOfTests: Int){
        this.NoOfTests = noOfTests
    }

    fun setTotalTestScore(totalTestScore: Int){
        this.TotalTestScore = totalTestScore
    }

    fun setBestScore(bestScore: Int){
        this.BestScore = bestScore
    }

    fun setWorstScore(worstScore: Int){
        this.WorstScore = worstScore
    }

}
