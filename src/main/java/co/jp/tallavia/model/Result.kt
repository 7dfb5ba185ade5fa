/*
 * Carries one user's record as an immutable value: identifiers, per-field status strings, six
 * question slots and a nested Profile, with data-class equality and copy.
 */
package co.jp.tallavia.model

/**
 * Each question slot N spans four parallel properties (text, status, Int input type, input value);
 * all are non-null, so every constructor call must supply all of them.
 */
data class Result(
    val userID: String,
    val clientID: String,
    val memberCardStatus: String,
    val fullnameStatus: String,
    val birthdayStatus: String,
    val genderStatus: String,

    val question1: String,
    val question1_Status: String,
    val question2: String,
    val question2_Status: String,
    val question3: String,
    val question3_Status: String,
    val question4: String,
    val question4_Status: String,
    val question5: String,
    val question5_Status: String,
    val question6: String,
    val question6_Status: String,

    val question1_InputType: Int,
    val question2_InputType: Int,
    val question3_InputType: Int,
    val question4_InputType: Int,
    val question5_InputType: Int,
    val question6_InputType: Int,

    val question1_InputValue: String,
    val question2_InputValue: String,
    val question3_InputValue: String,
    val question4_InputValue: String,
    val question5_InputValue: String,
    val question6_InputValue: String,

    val profile : Profile,
    val userStatus: String
)
