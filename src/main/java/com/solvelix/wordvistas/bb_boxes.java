package com.solvelix.wordvistas;

//***** boxes ******

class bb_boxes
{
}
