package com.solvelix.wordvistas;

//***** app_analytics ******

class bb_app_analytics
{
}
